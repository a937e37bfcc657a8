/*
 * Gives the room availability dialog's positive button a handler that closes it. The button is
 * wired from onShow, and the handler reaches the dialog through this object.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

class RoomAvailabilityDialogShowListener implements DialogInterface.OnShowListener {

    final RoomAvailabilityListener listener;
    final AlertDialog dialog;

    RoomAvailabilityDialogShowListener(RoomAvailabilityListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // getButton returns the button only once the dialog is shown, so the click listener is set
        // here rather than while building the dialog.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new RoomAvailabilityOkClickListener(this));

    }
}
