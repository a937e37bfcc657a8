/*
 * When an interstitial ad closes, opens the dashboard from the splash activity without finishing
 * it.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class SplashAdClosedListener extends com.google.android.gms.ads.AdListener {
    final SplashActivity activity;

    SplashAdClosedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
    }
}
