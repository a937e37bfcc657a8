/*
 * Binds the update dialog's buttons after it is shown, when getButton can return them: the
 * positive button goes to SelectClickListener and the negative button to
 * UpdateDialogDismissClickListener. Listeners set this way replace AlertDialog's automatic
 * dismissal, so closing the dialog is left to those handlers. They read the dialog, activity and
 * module fields.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.widget.Button;

import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;

class SelectDialogListener implements DialogInterface.OnShowListener
{
    final androidx.appcompat.app.AlertDialog dialog;
    final ModuleDetailsActivity activity;
    final ModuleWiseImageModule module;

    SelectDialogListener(ModuleDetailsActivity activity, androidx.appcompat.app.AlertDialog dialog, ModuleWiseImageModule module)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.module = module;
    }

    @Override
    public void onShow(DialogInterface dialog)
    {
        Button btnConfirm = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnCancel = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        btnConfirm.setOnClickListener(new SelectClickListener(this));
        btnCancel.setOnClickListener(new UpdateDialogDismissClickListener(this));
    }
}
