/*
 * Orders bookings by check-in time by comparing the decimal text of getCheckInDateInMillis rather
 * than the numbers themselves.
 */
package in.belralia.saputaratentcitymaster.activity;

import in.belralia.saputaratentcitymaster.model.BookingModel;

import java.util.Comparator;

class CheckInComparator implements Comparator<BookingModel>
{
    final BookingListLoadListener loadListener;

    CheckInComparator(BookingListLoadListener loadListener)
    {
        this.loadListener = loadListener;
    }

    @Override
    public int compare(BookingModel o1, BookingModel o2)
    {
        String key1 = String.valueOf(o1.getCheckInDateInMillis());
        String key2 = String.valueOf(o2.getCheckInDateInMillis());

        // Strings compare character by character: 1700000000000 sorts after 1690000000000 because
        // '7' is greater than '6'.
        return key1.compareTo(key2);
    }
}
