/*
 * Click handler on the tour package info screen that acts like the system back button by calling
 * onBackPressed.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class TourInfoBackPressListener implements View.OnClickListener {
    final TourPackageInfoActivity activity;

    TourInfoBackPressListener(TourPackageInfoActivity tourPackageInfoActivity) {
        this.activity = tourPackageInfoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
