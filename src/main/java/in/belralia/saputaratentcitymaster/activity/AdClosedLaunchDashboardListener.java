/*
 * When the interstitial ad shown after a successful login closes, opens the dashboard from the
 * sign-in activity, reached through the owner chain.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class AdClosedLaunchDashboardListener extends com.google.android.gms.ads.AdListener {
    final UserLoginListener owner;

    AdClosedLaunchDashboardListener(UserLoginListener userLoginListener) {
        this.owner = userLoginListener;
    }

    @Override
    public void onAdClosed() {
        this.owner.owner.activity.startActivity(new Intent(this.owner.owner.activity, DashboardActivity.class));
    }
}
