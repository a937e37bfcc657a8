package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

/**
 * Marks the loaded booking as cancelled and writes it under its existing key.
 */
class CancelBookingClickListener implements View.OnClickListener {

    final CancelDialogShowListener holder;

    CancelBookingClickListener(CancelDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(holder.fragment.getActivity())) {
            AppUtils.showProgressDialog(holder.fragment.getActivity());
            // With no booking loaded, nothing is written.
            if (holder.fragment.bookingModel != null) {
                // The status changes on the fragment's own bookingModel before the write, so that
                // copy reads cancelled whatever the write's outcome.
                holder.fragment.bookingModel.setStatus(holder.fragment.getString(R.string.BOOKING_STATUS_CANCELLED));
                holder.fragment.databaseReference.child(holder.fragment.bookingModel.getKey())
                        .setValue(holder.fragment.bookingModel)
                        .addOnSuccessListener(new CancelBookingSuccessListener(this))
                        .addOnFailureListener(new CancelBookingFailureListener(this));
            }
        } else {
            AppUtils.showConnectionError(holder.fragment.getActivity());
        }
    }
}
