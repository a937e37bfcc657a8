package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

class DialogShowListener implements DialogInterface.OnShowListener {

    final RoomAvailabilityListener outer;
    final AlertDialog dialog;

    DialogShowListener(RoomAvailabilityListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // getButton returns the button only once the dialog is shown, so the click listener is set
        // here rather than while building the dialog.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new DismissClickListener2(this));

    }
}
