/*
 * Set on the interstitial by the splash delay runnable. When the ad closes, it opens the dashboard
 * and finishes the splash activity again.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class SplashAdClosedDashboardListener extends com.google.android.gms.ads.AdListener {
    final SplashDelayRunnable owner;

    SplashAdClosedDashboardListener(SplashDelayRunnable splashDelayRunnable) {
        this.owner = splashDelayRunnable;
    }

    @Override
    public void onAdClosed() {
        this.owner.activity.startActivity(new Intent(this.owner.activity, DashboardActivity.class));
        this.owner.activity.finish();
    }
}
