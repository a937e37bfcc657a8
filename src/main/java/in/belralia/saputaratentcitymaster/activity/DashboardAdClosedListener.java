package in.belralia.saputaratentcitymaster.activity;

import in.belralia.saputaratentcitymaster.fragment.UserTrackingFragment;

class DashboardAdClosedListener extends com.google.android.gms.ads.b_2 {
    final ModuleClickHandler owner;

    DashboardAdClosedListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void a() {
        this.owner.activity.showAd();
        this.owner.activity.showFragment(new UserTrackingFragment(), null);
    }
}
