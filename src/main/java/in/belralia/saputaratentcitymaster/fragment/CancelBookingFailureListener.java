/*
 * Reacts to a failed cancellation write by closing the progress and cancel dialogs, then reporting
 * the error text in a toast.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class CancelBookingFailureListener implements OnFailureListener {

    final CancelBookingClickListener clickListener;

    CancelBookingFailureListener(CancelBookingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.dismissProgressDialog();
        // The cancel dialog is closed on failure as well, so the user must reopen it to try again.
        clickListener.showListener.dialog.dismiss();
        Toast.makeText(clickListener.showListener.fragment.getActivity(), "Booking Cancellation Failure : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

}
