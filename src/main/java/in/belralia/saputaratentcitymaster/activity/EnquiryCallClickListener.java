/*
 * Dials the number stored as the tapped view's tag through AppUtils.dialPhone, with the dashboard
 * as context. Whoever sets this listener on a view must first store the number there.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class EnquiryCallClickListener implements View.OnClickListener {
        final DashboardActivity activity;

         EnquiryCallClickListener(DashboardActivity dashboardActivity) {
            this.activity = dashboardActivity;
        }

        @Override
        public void onClick(View v) {
            // The clicked view's tag must be the phone number String; any other tag type throws
            // ClassCastException.
            String number = (String) v.getTag();
            AppUtils.dialPhone(this.activity, number);
        }
    }
