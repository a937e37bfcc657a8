/*
 * Dialog button handler on the splash screen that dismisses the dialog and finishes the splash
 * activity.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;

class SplashExitClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
