/*
 * Cancel button of the module picture dialog: dismisses it, clears the reference so a new dialog
 * can be built, resets the isUpdate flag and hides the keyboard.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class ModuleImageDialogCancelListener implements View.OnClickListener {
    final ModuleImageDialogShowListener owner;

    ModuleImageDialogCancelListener(ModuleImageDialogShowListener showListener) {
        this.owner = showListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.imageDialog.dismiss();
        owner.activity.imageDialog = null;
        owner.activity.isUpdate = false;
        AppUtils.hideKeyboard(owner.activity);
    }
}
