/*
 * Handles taps on booking rows for AdminHistoryAndBookingActivity: a booking whose status is not
 * the cancelled status opens BookingFragment for that booking, a cancelled one only shows a toast,
 * and long presses do nothing.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.base.common.adapter.listener.OnBookingItemClickListener;
import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.fragment.BookingFragment;
import in.belralia.saputaratentcitymaster.model.BookingModel;

class BookingClickListener implements OnBookingItemClickListener
{
    final AdminHistoryAndBookingActivity activity;

    BookingClickListener(AdminHistoryAndBookingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBookingClick(BookingModel item, int position)
    {
        // The status is matched against the cancelled string resource ignoring case, so getStatus
        // must return non-null text here.
        if (!item.getStatus().equalsIgnoreCase(activity.getString(R.string.BOOKING_STATUS_CANCELLED)))
        {
            Bundle bundle = new Bundle();
            // BookingFragment receives the whole model in the bundle under the key "BookingModel".
            bundle.putSerializable("BookingModel", item);
            activity.showFragment(new BookingFragment(),bundle);
        }
        else
        {
            Toast.makeText(activity, "This booking is cancelled.So you are not able to edit this booking anymore.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBookingLongClick(BookingModel item, int position)
    {
    }
}
