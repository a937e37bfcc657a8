package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;

class BookingAdClosedListener extends com.google.android.gms.ads.b_2 {
    final ModuleClickHandler owner;

    BookingAdClosedListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void a() {
        this.owner.activity.showAd();
        this.owner.activity.startActivity(new Intent(this.owner.activity, BookingActivity.class));
    }
}
