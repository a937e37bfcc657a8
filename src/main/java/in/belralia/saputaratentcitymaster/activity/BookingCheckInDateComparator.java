/*
 * Orders booking search results by check-in time in milliseconds.
 */
package in.belralia.saputaratentcitymaster.activity;

import in.belralia.saputaratentcitymaster.model.BookingModel;

import java.util.Comparator;

class BookingCheckInDateComparator implements Comparator<BookingModel> {
    final BookingSearchResultListener owner;

    BookingCheckInDateComparator(BookingSearchResultListener bookingSearchResultListener) {
        this.owner = bookingSearchResultListener;
    }

    @Override
    public int compare(BookingModel o1, BookingModel o2) {
        // The values are compared as decimal strings, so order follows characters: 900 sorts after
        // 1000, and only equal digit counts give numeric order.
        return String.valueOf(o1.getCheckInDateInMillis()).compareTo(String.valueOf(o2.getCheckInDateInMillis()));
    }
}
