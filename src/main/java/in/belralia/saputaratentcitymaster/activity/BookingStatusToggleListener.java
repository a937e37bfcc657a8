package in.belralia.saputaratentcitymaster.activity;

import com.google.firebase.database.Query;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class BookingStatusToggleListener implements belka.us.androidtoggleswitch.widgets.BaseToggleSwitch.OnToggleSwitchChangeListener {
    final AdminHistoryAndBookingActivity activity;

    BookingStatusToggleListener(AdminHistoryAndBookingActivity adminHistoryAndBookingActivity) {
        this.activity = adminHistoryAndBookingActivity;
    }

    @Override
    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
        String str;
        if (AppUtils.isNetworkAvailable(this.activity)) {
            if (this.activity.adapter != null) {
                this.activity.adapter.clear();
            }
            String bookingStatusPreBooked = this.activity.getString(R.string.BOOKING_STATUS_PRE_BOOK);
            if (position == 0) {
                str = this.activity.getString(R.string.BOOKING_STATUS_PRE_BOOK);
            } else {
                if (position == 1) {
                    str = this.activity.getString(R.string.BOOKING_STATUS_CHECKED_IN);
                } else {
                    if (position == 2) {
                        str = this.activity.getString(R.string.BOOKING_STATUS_CHECKED_OUT);
                    } else {
                        str = bookingStatusPreBooked;
                    }
                }
            }
            Query query = null;
            if (position == 0 || position == 1) {
                query = this.activity.bookingReference.orderByChild("status").equalTo(str);
            } else {
                if (position == 2) {
                    // Checked-out bookings are limited to 50 results.
                    query = this.activity.bookingReference.orderByChild("status").equalTo(str).limitToFirst(50);
                }
            }
            if (query != null) {
                AppUtils.showProgressDialog(this.activity);
                query.addValueEventListener(new BookingListLoadListener(this, position));
                return;
            }
            return;
        }
        AppUtils.showConnectionError(this.activity);
    }
}
