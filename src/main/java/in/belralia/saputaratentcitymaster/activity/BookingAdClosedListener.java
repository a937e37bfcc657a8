/*
 * When the ad closes, calls showInterstitialAd on the activity held by the module click handler
 * and then starts the booking activity from it.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class BookingAdClosedListener extends com.google.android.gms.ads.AdListener {
    final ModuleClickHandler owner;

    BookingAdClosedListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void onAdClosed() {
        this.owner.activity.showInterstitialAd();
        this.owner.activity.startActivity(new Intent(this.owner.activity, BookingActivity.class));
    }
}
