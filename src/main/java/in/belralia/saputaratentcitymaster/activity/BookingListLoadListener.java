/*
 * Receives the bookings for one status picked on the history screen's toggle, builds a keyed list,
 * sorts it and hands it to the screen's adapter. Both callbacks close the progress dialog that the
 * toggle listener opened. Because the toggle listener registers it with addValueEventListener,
 * onDataChange runs again whenever the queried data changes.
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

class BookingListLoadListener implements ValueEventListener {
    final BookingStatusToggleListener parent;
    /**
     * Toggle position at query time; 2 sorts by check-out, and any other value sorts by check-in.
     */
    final int togglePosition;

    BookingListLoadListener(BookingStatusToggleListener bookingStatusToggleListener, int togglePosition) {
        this.parent = bookingStatusToggleListener;
        this.togglePosition = togglePosition;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissProgressDialog();
        ArrayList<BookingModel> bookings = new ArrayList<>();
        if (dataSnapshot.exists()) {
            for (DataSnapshot next : dataSnapshot.getChildren()) {
                BookingModel bookingModel = next.getValue(BookingModel.class);
                // The child key is not among the deserialized fields, so it is set on each model
                // separately.
                bookingModel.setKey(next.getKey());
                bookings.add(bookingModel);
            }
        } else {
            Toast.makeText(this.parent.activity, "No data Found.", Toast.LENGTH_SHORT).show();
        }
        if (bookings.size() > 0) {
            Collections.sort(bookings, this.togglePosition == 2 ? new CheckOutComparator(this) : new CheckInComparator(this));
        }
        if (this.parent.activity.adapter != null) {
            this.parent.activity.adapter.setBookings(bookings);
        }
        // Scrolls back to the first item of the new list; this runs even when the adapter is null.
        this.parent.activity.layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.parent.activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
