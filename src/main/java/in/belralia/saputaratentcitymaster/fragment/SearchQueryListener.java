package in.belralia.saputaratentcitymaster.fragment;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final UserTrackingFragment fragment;

    SearchQueryListener(UserTrackingFragment c) {
        fragment = c;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filters on every keystroke. False keeps the default SearchView handling.
        fragment.bookingAdapter.getFilter().filter(s);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }
}
