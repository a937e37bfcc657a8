package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

class BookingListLoadListener implements ValueEventListener {
    final BookingStatusToggleListener parent;
    final int status;

    BookingListLoadListener(BookingStatusToggleListener bookingStatusToggleListener, int i) {
        this.parent = bookingStatusToggleListener;
        this.status = i;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissProgressDialog();
        ArrayList arrayList = new ArrayList();
        if (dataSnapshot.exists()) {
            Iterator it = dataSnapshot.getChildren().iterator();
            while (it.hasNext()) {
                DataSnapshot next = (DataSnapshot) it.next();
                BookingModel bookingModel = next.getValue(BookingModel.class);
                bookingModel.setKey(next.getKey());
                arrayList.add(bookingModel);
            }
        } else {
            Toast.makeText(this.parent.activity, "No data Found.", 0).show();
        }
        if (arrayList.size() > 0) {
            Collections.sort(arrayList, this.status == 2 ? new CheckOutComparator(this) : new CheckInComparator(this));
        }
        if (this.parent.activity.adapter != null) {
            this.parent.activity.adapter.setBookings(arrayList);
        }
        this.parent.activity.layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.parent.activity, databaseError.getMessage(), 0).show();
    }
}
