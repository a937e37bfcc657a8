/*
 * Handles the confirm button of the cancel-booking dialog by marking the fragment's current
 * booking as cancelled and writing it back under its existing key. Success and failure of the
 * write go to CancelBookingSuccessListener and CancelBookingFailureListener.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class CancelBookingClickListener implements View.OnClickListener {

    final CancelDialogShowListener showListener;

    CancelBookingClickListener(CancelDialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View v) {
        // Without a network only a connection error is shown, and nothing is changed.
        if (AppUtils.isNetworkAvailable(showListener.fragment.getActivity())) {
            AppUtils.showProgressDialog(showListener.fragment.getActivity());
            // With no booking loaded, the progress dialog opened above is left showing, because no
            // write is started to close it.
            if (showListener.fragment.bookingModel != null) {
                showListener.fragment.bookingModel.setStatus(showListener.fragment.getString(R.string.BOOKING_STATUS_CANCELLED));
                // The whole model is written over its old node, so only the status changes and
                // every other field keeps its loaded value.
                showListener.fragment.databaseReference.child(showListener.fragment.bookingModel.getKey())
                        .setValue(showListener.fragment.bookingModel)
                        .addOnSuccessListener(new CancelBookingSuccessListener(this))
                        .addOnFailureListener(new CancelBookingFailureListener(this));
            }
        } else {
            AppUtils.showConnectionError(showListener.fragment.getActivity());
        }
    }
}
