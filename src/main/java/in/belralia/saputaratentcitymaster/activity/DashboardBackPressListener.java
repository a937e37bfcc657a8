/*
 * Click handler for a dashboard view that acts like the system back button by calling the
 * activity's onBackPressed.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class DashboardBackPressListener implements View.OnClickListener {
    final DashboardActivity activity;

    DashboardBackPressListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
