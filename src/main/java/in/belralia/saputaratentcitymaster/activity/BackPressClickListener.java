package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final AdminManualSearchingAndBookingActivity activity;

    BackPressClickListener(AdminManualSearchingAndBookingActivity searchingAndBookingActivity) {
        this.activity = searchingAndBookingActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
