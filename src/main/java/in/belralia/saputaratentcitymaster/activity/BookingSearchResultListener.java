/*
 * Receives the bookings matching a manual search query, sets each child key on its model, sorts
 * them by check-in time and gives them to the manual search screen's adapter. The submit listener
 * opens the progress dialog before it queries, and both callbacks here close it.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

class BookingSearchResultListener implements ValueEventListener {
    final BookingSearchSubmitListener owner;

    BookingSearchResultListener(BookingSearchSubmitListener bookingSearchSubmitListener) {
        this.owner = bookingSearchSubmitListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissProgressDialog();
        ArrayList<BookingModel> bookings = new ArrayList<>();
        if (dataSnapshot.exists()) {
            for (DataSnapshot next : dataSnapshot.getChildren()) {
                BookingModel bookingModel = next.getValue(BookingModel.class);
                bookingModel.setKey(next.getKey());
                bookings.add(bookingModel);
            }
        } else {
            // With no match the toast shows, and the empty list still goes to the adapter below.
            Toast.makeText(this.owner.activity, "No Booking Found.", Toast.LENGTH_SHORT).show();
        }
        if (bookings.size() > 0) {
            // Sorting is skipped for an empty list; the comparator orders by check-in milliseconds
            // compared as strings.
            Collections.sort(bookings, new BookingCheckInDateComparator(this));
        }
        if (this.owner.activity.adapter != null) {
            this.owner.activity.adapter.setBookings(bookings);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.owner.activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
