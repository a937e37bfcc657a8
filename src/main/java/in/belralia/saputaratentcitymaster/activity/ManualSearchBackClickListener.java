/*
 * Any click on the view it is set on runs the manual-search activity's onBackPressed, so leaving
 * works just as with the Back key.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class ManualSearchBackClickListener implements View.OnClickListener {
    final AdminManualSearchingAndBookingActivity activity;

    ManualSearchBackClickListener(AdminManualSearchingAndBookingActivity searchingAndBookingActivity) {
        this.activity = searchingAndBookingActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
