/*
 * Attaches the settings and cancel handlers to the splash's permission dialog once it is shown.
 * Those handlers read the dialog and the activity from this object.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

class PermissionDialogShowListener implements DialogInterface.OnShowListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    PermissionDialogShowListener(SplashActivity splashActivity, AlertDialog alertDialog) {
        this.activity = splashActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Uses the dialog stored at construction rather than the onShow argument, so this listener
        // must be set on that same dialog.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PermissionSettingsClickListener(this));
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new PermissionDialogCancelListener(this));
    }
}
