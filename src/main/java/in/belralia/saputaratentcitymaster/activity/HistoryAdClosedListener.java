/*
 * When the ad closes, calls showInterstitialAd on the activity held by the module click handler
 * and then opens the booking history screen from it.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class HistoryAdClosedListener extends com.google.android.gms.ads.AdListener {
    final ModuleClickHandler owner;

    HistoryAdClosedListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void onAdClosed() {
        this.owner.activity.showInterstitialAd();
        this.owner.activity.startActivity(new Intent(this.owner.activity, AdminHistoryAndBookingActivity.class));
    }
}
