/*
 * Passes every change of the search text to the booking adapter's filter, so the list narrows as
 * the user types; submitting adds nothing.
 */
package in.belralia.saputaratentcitymaster.fragment;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final UserTrackingFragment fragment;

    SearchQueryListener(UserTrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.bookingAdapter.getFilter().filter(newText);
        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
