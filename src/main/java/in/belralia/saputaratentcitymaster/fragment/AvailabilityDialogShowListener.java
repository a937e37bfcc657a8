/*
 * The availability dialog's positive button is wired only after show, because getButton returns
 * null before the dialog has been created.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Runs once the dialog is shown and gives the button obtained for BUTTON_POSITIVE a listener that
 * dismisses this dialog.
 */
class AvailabilityDialogShowListener implements DialogInterface.OnShowListener {

    final AvailabilityListener availabilityListener;
    final AlertDialog dialog;

    AvailabilityDialogShowListener(AvailabilityListener availabilityListener, AlertDialog dialog) {
        this.availabilityListener = availabilityListener;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Uses the stored dialog rather than dialogInterface, so this listener must be registered
        // on that same dialog.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new AvailabilityDialogOkClickListener(this));
    }
}
