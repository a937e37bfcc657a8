/*
 * Ends the splash screen by finishing the activity. It then either shows a loaded interstitial and
 * waits for it to close before launching the dashboard, or starts the dashboard at once.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
        if (this.activity.application.isInterstitialLoaded()) {
            this.activity.application.showInterstitialAd();
            // Setting the listener replaces any earlier listener on the application's shared
            // interstitial.
            this.activity.application.interstitialAd.setAdListener(new SplashAdClosedDashboardListener(this));
            return;
        }
        this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
        this.activity.finish();
    }
}
