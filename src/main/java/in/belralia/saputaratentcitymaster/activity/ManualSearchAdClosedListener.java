package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class ManualSearchAdClosedListener extends com.google.android.gms.ads.b_2 {
    final ModuleClickHandler owner;

    ManualSearchAdClosedListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void a() {
        this.owner.activity.showAd();
        this.owner.activity.startActivity(new Intent(this.owner.activity, AdminManualSearchingAndBookingActivity.class));
    }
}
