/*
 * Wires the two buttons of the cancel-booking dialog once it is shown. The positive button starts
 * the cancellation through CancelBookingClickListener, and the negative button closes the dialog
 * through CancelDialogDismissClickListener.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

class CancelDialogShowListener implements DialogInterface.OnShowListener {

    final BookingFragment fragment;
    final AlertDialog dialog;

    CancelDialogShowListener(BookingFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // AlertDialog buttons exist only after the dialog is shown, which is why they are looked
        // up here rather than when the dialog is built.
        Button cancel = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button close = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        cancel.setOnClickListener(new CancelBookingClickListener(this));

        close.setOnClickListener(new CancelDialogDismissClickListener(this));


    }
}
