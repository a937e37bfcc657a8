/*
 * Negative button of the splash's permission dialog: it only dismisses the dialog, leaving the
 * splash in place and opening no settings.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class PermissionDialogCancelListener implements View.OnClickListener {
    final PermissionDialogShowListener owner;

    PermissionDialogCancelListener(PermissionDialogShowListener loginDialogShowListener) {
        this.owner = loginDialogShowListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.dialog.dismiss();
    }
}
