package in.belralia.saputaratentcitymaster.fragment;

import android.widget.Toast;

import com.google.firebase.database.c_2;
import com.google.firebase.database.d_2;
import com.google.firebase.database.w;

import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives the bookings query result for UserTrackingFragment and passes the list to its adapter.
 */
class BookingListListener implements w {
    final UserTrackingFragment fragment;

    BookingListListener(UserTrackingFragment c) {
        fragment = c;
    }

    @Override
    public void a(c_2 dataSnapshot) {
        // Both callbacks close the progress dialog shown before the query was sent.
        AppUtils.hideProgressDialog();
        ArrayList<BookingModel> bookingModelArrayList = new ArrayList<>();
        if (dataSnapshot.e()) {
            for (c_2 snapshot : dataSnapshot.b()) {
                BookingModel bookingModel = snapshot.a(BookingModel.class);
                bookingModel.setKey(snapshot.c());
                bookingModelArrayList.add(bookingModel);
            }
            // Reversed so the last child in the result comes first.
            Collections.reverse(bookingModelArrayList);
        } else {
            // The adapter still gets an empty list below, so old rows are cleared.
            Toast.makeText(fragment.k(), "No Booking Found.", Toast.LENGTH_SHORT).show();
        }
        // The list is dropped if no adapter is set.
        if (fragment.bookingAdapter != null) {
            fragment.bookingAdapter.replaceBookings(bookingModelArrayList);
        }
    }

    @Override
    public void a(d_2 error) {
        AppUtils.hideProgressDialog();
        Toast.makeText(fragment.k(), error.b(), Toast.LENGTH_SHORT).show();
    }
}
