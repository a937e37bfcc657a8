package in.belralia.saputaratentcitymaster.activity;

import in.belralia.saputaratentcitymaster.fragment.UserTrackingFragment;

class DashboardAdClosedListener extends com.google.android.gms.ads.AdListener {
    final ModuleClickHandler owner;

    DashboardAdClosedListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void onAdClosed() {
        this.owner.activity.showInterstitialAd();
        this.owner.activity.showFragment(new UserTrackingFragment(), null);
    }
}
