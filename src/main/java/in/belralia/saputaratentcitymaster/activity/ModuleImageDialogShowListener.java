/*
 * Wires the module picture dialog's buttons once it is shown. The positive button gets a
 * CaptureConfirmClickListener and the negative one a cancel handler, and both get this object so
 * they can reach the activity and the checkbox.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

class ModuleImageDialogShowListener implements DialogInterface.OnShowListener {
    final ModuleDetailsActivity activity;
    final CheckBox checkBox;

    ModuleImageDialogShowListener(ModuleDetailsActivity moduleDetailsActivity, CheckBox checkBox) {
        this.activity = moduleDetailsActivity;
        this.checkBox = checkBox;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Read from activity.imageDialog rather than the onShow argument, so imageDialog must be
        // assigned before show is called.
        Button positiveButton = this.activity.imageDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = this.activity.imageDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(new CaptureConfirmClickListener(this));
        negativeButton.setOnClickListener(new ModuleImageDialogCancelListener(this));
    }
}
