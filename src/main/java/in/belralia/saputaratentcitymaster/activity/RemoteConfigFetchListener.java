/*
 * Completes the splash screen's remote config fetch. It closes the progress dialog, then on
 * success activates the fetched values and runs the update check, and on failure shows a retry
 * message.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.util.Log;
import android.widget.Toast;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class RemoteConfigFetchListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final SplashActivity activity;

    RemoteConfigFetchListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        AppUtils.dismissProgressDialog();
        if (task.isSuccessful()) {
            // Fetched values stay inactive until this call, so it must come before reading them
            // and before the update check.
            this.activity.remoteConfig.activateFetched();
            Log.d("dsfasdfasd", "Fetched value: " + this.activity.remoteConfig.getString("Latest_Application_Version"));
            this.activity.checkForUpdate();
            return;
        }
        Toast.makeText(this.activity, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }
}
