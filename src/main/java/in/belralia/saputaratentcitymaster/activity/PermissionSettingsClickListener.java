/*
 * Settings button of the permission dialog: closes the dialog first, then asks the splash to open
 * the app's settings page.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class PermissionSettingsClickListener implements View.OnClickListener {
    final PermissionDialogShowListener owner;

    PermissionSettingsClickListener(PermissionDialogShowListener loginDialogShowListener) {
        this.owner = loginDialogShowListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.dialog.dismiss();
        this.owner.activity.openAppSettings();
    }
}
