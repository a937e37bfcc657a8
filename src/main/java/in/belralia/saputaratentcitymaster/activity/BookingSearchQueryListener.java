/*
 * Filters the history screen's booking list locally, passing the text to the adapter's filter on
 * every change and on submit.
 */
package in.belralia.saputaratentcitymaster.activity;

import androidx.appcompat.widget.SearchView;

class BookingSearchQueryListener implements SearchView.OnQueryTextListener {
    final AdminHistoryAndBookingActivity activity;

    BookingSearchQueryListener(AdminHistoryAndBookingActivity adminHistoryAndBookingActivity) {
        this.activity = adminHistoryAndBookingActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.activity.adapter.getFilter().filter(query);
        // Returning false lets the search view carry on with its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.activity.adapter.getFilter().filter(newText);
        return false;
    }
}
