/*
 * Reaches the dialog through the CancelDialogShowListener passed in, reading its dialog field, so
 * one show listener can hand its dialog to each button handler.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

/**
 * Closes the cancel dialog without changing the booking.
 */
class CancelDialogDismissClickListener implements View.OnClickListener {

    final CancelDialogShowListener holder;

    CancelDialogDismissClickListener(CancelDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
