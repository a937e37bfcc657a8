/*
 * When the ad closes, it has the activity held by ModuleClickHandler call showInterstitialAd and
 * then show a new UserTrackingFragment, passing null as the second argument.
 */
package in.belralia.saputaratentcitymaster.activity;

import in.belralia.saputaratentcitymaster.fragment.UserTrackingFragment;

class BookingStatusAdClosedListener extends com.google.android.gms.ads.AdListener {
    final ModuleClickHandler owner;

    BookingStatusAdClosedListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void onAdClosed() {
        this.owner.activity.showInterstitialAd();
        this.owner.activity.showFragment(new UserTrackingFragment(), null);
    }
}
