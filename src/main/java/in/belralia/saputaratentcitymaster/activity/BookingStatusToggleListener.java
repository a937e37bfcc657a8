/*
 * Reloads the history screen's bookings when the status toggle changes. It clears the adapter,
 * maps the toggle position to a status string, queries bookings with that status and hands the
 * result to a load listener that sorts and shows them. Without a network it only shows a
 * connection error.
 */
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
        String status;
        if (AppUtils.isNetworkAvailable(this.activity)) {
            if (this.activity.adapter != null) {
                // Old rows are cleared before the query, so the list stays empty while loading.
                this.activity.adapter.clear();
            }
            String bookingStatusPreBooked = this.activity.getString(R.string.BOOKING_STATUS_PRE_BOOK);
            if (position == 0) {
                status = this.activity.getString(R.string.BOOKING_STATUS_PRE_BOOK);
            } else {
                if (position == 1) {
                    status = this.activity.getString(R.string.BOOKING_STATUS_CHECKED_IN);
                } else {
                    if (position == 2) {
                        status = this.activity.getString(R.string.BOOKING_STATUS_CHECKED_OUT);
                    } else {
                        // A position outside 0 to 2 falls back to the pre-booked status, but no
                        // query is built for it below.
                        status = bookingStatusPreBooked;
                    }
                }
            }
            Query query = null;
            if (position == 0 || position == 1) {
                query = this.activity.bookingReference.orderByChild("status").equalTo(status);
            } else {
                if (position == 2) {
                    // Checked-out bookings are limited to 50 results.
                    query = this.activity.bookingReference.orderByChild("status").equalTo(status).limitToFirst(50);
                }
            }
            // Only positions 0 to 2 build a query, so any other position returns without showing
            // the progress dialog or loading anything.
            if (query != null) {
                AppUtils.showProgressDialog(this.activity);
                // The listener stays attached and runs again when matching data changes; each
                // toggle change attaches another one.
                query.addValueEventListener(new BookingListLoadListener(this, position));
                return;
            }
            return;
        }
        AppUtils.showConnectionError(this.activity);
    }
}
