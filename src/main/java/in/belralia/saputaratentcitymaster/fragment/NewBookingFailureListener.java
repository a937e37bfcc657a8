/*
 * Reports a failed write of a new booking by closing the progress and confirmation dialogs and
 * toasting the error message.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class NewBookingFailureListener implements OnFailureListener {

    final SaveBookingClickListener clickListener;

    NewBookingFailureListener(SaveBookingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.dismissProgressDialog();
        // The confirmation dialog is reached through the save click listener's form and closed, so
        // the entered values there are discarded.
        clickListener.form.dialog.dismiss();
        Toast.makeText(clickListener.form.fragment.getActivity(), "Booking Failure : " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
