/*
 * Dismisses the dialog first, then rateApp opens the store page, and finish closes the splash so
 * the app does not go on past it.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

/**
 * Update button of the splash's update prompt: opens the app's store page and closes the splash.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    UpdateClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.rateApp(this.activity);
        this.activity.finish();
    }
}
