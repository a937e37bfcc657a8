/*
 * Receives the bookings read for UserTrackingFragment, turns each child snapshot into a
 * BookingModel and hands the whole list to the fragment's adapter. It is registered with
 * addValueEventListener, so onDataChange runs again after each change to the matching data, and
 * each run replaces the whole list.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

class BookingListListener implements ValueEventListener {
    final UserTrackingFragment fragment;

    BookingListListener(UserTrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissProgressDialog();
        ArrayList<BookingModel> bookingModelArrayList = new ArrayList<>();
        if (dataSnapshot.exists()) {
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                BookingModel bookingModel = snapshot.getValue(BookingModel.class);
                // getValue maps only the child's fields, so the node key is copied in separately.
                bookingModel.setKey(snapshot.getKey());
                bookingModelArrayList.add(bookingModel);
            }
            // Reverses the snapshot order, so the last child is listed first.
            Collections.reverse(bookingModelArrayList);
        } else {
            Toast.makeText(fragment.getActivity(), "No Booking Found.", Toast.LENGTH_SHORT).show();
        }
        // An empty list is still handed over when nothing matches, which clears rows left from an
        // earlier read.
        if (fragment.bookingAdapter != null) {
            fragment.bookingAdapter.replaceBookings(bookingModelArrayList);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
