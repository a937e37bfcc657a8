/*
 * Runs a database search when the manual search query is submitted. The field to search comes from
 * the filter toggle, and matches go to a result listener.
 */
package in.belralia.saputaratentcitymaster.activity;

import androidx.appcompat.widget.SearchView;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class BookingSearchSubmitListener implements SearchView.OnQueryTextListener {
    final AdminManualSearchingAndBookingActivity activity;

    BookingSearchSubmitListener(AdminManualSearchingAndBookingActivity searchingAndBookingActivity) {
        this.activity = searchingAndBookingActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (AppUtils.isNetworkAvailable(this.activity)) {
            AppUtils.showProgressDialog(this.activity);
            // Toggle 0 searches bookingNo, 1 searches personContactNo, and any other position
            // searches bookingNo again. The child value must equal the query exactly, so position
            // 1 with the query 12345 matches only bookings whose personContactNo is exactly 12345.
            this.activity.bookingReference.orderByChild(this.activity.filterToggle.getCheckedTogglePosition() == 0 ? "bookingNo" : this.activity.filterToggle.getCheckedTogglePosition() == 1 ? "personContactNo" : "bookingNo").equalTo(query).addValueEventListener(new BookingSearchResultListener(this));
        } else {
            AppUtils.showConnectionError(this.activity);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
