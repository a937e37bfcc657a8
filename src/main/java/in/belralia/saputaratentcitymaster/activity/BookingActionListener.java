/*
 * Handles edit and delete actions from the booking detail list on the manual search screen.
 * Editing hands the booking to a booking fragment unless it is cancelled, and delete does nothing.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.booking.adapter.BookingDetailAdapter;
import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.fragment.BookingFragment;
import in.belralia.saputaratentcitymaster.model.BookingModel;

class BookingActionListener implements BookingDetailAdapter.OnBookingActionListener {
    final AdminManualSearchingAndBookingActivity activity;

    BookingActionListener(AdminManualSearchingAndBookingActivity searchingAndBookingActivity) {
        this.activity = searchingAndBookingActivity;
    }

    @Override
    public void onEditBooking(BookingModel bookingModel, int pos) {
        // Status is compared case-insensitively with the cancelled status string resource, so a
        // cancelled booking never reaches the edit fragment.
        if (bookingModel.getStatus().equalsIgnoreCase(this.activity.getString(R.string.BOOKING_STATUS_CANCELLED))) {
            Toast.makeText(this.activity, "This booking is cancelled.So you are not able to edit this booking anymore.", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The booking goes in as a Serializable under the key BookingModel, and anything reading
        // this bundle must use that same key.
        bundle.putSerializable("BookingModel", bookingModel);
        this.activity.showFragment(new BookingFragment(), bundle);
    }

    @Override
    public void onDelete(BookingModel bookingModel, int pos) {
    }
}
