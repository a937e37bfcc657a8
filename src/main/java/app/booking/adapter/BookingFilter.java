/*
 * Runs as an android.widget.Filter over the adapter's full bookings list and hands the result back
 * by replacing the adapter's filteredBookings and refreshing. performFiltering runs off the main
 * thread and publishResults on it, so the adapter's shown list is swapped only in the second step.
 */
package app.booking.adapter;

import android.widget.Filter;

import in.belralia.saputaratentcitymaster.model.BookingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the bookings whose number, name or contact number contains the typed text, ignoring case.
 * Empty text shows every booking again.
 */
class BookingFilter extends Filter {
    final BookingAdapter adapter;

    BookingFilter(BookingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Example: "  Ab " becomes "ab". Locale.US keeps lowercasing the same whatever the device
        // locale.
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
        List<BookingModel> matches = new ArrayList<>();
        for (BookingModel booking : adapter.bookings) {
            if (text.isEmpty() || contains(booking.getBookingNo(), text) || contains(booking.getPersonName(), text)
                    || contains(booking.getPersonContactNo(), text)) {
                matches.add(booking);
            }
        }
        FilterResults results = new FilterResults();
        // Empty text hands back the adapter's own list rather than a copy. count still equals the
        // number of matches, which in that case is the full size.
        results.values = text.isEmpty() ? adapter.bookings : matches;
        results.count = matches.size();
        return results;
    }

    private static boolean contains(String value, String text) {
        // A null field never matches.
        return value != null && value.toLowerCase(Locale.US).contains(text);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredBookings = (List<BookingModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
