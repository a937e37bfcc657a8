/*
 * When an interstitial ad closes, starts the authentication activity from the splash activity.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class SplashAdClosedAuthListener extends com.google.android.gms.ads.AdListener {
    final SplashActivity activity;

    SplashAdClosedAuthListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, AuthenticationActivity.class));
    }
}
