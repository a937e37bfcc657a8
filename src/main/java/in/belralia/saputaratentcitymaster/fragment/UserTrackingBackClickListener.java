/*
 * Back-button handler for the user-tracking screen that hands the click straight to the hosting
 * activity's back action.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

import in.belralia.saputaratentcitymaster.activity.DashboardActivity;

/**
 * Forwards a click to onBackPressed. owner.getActivity() must be a DashboardActivity, or the cast throws
 * ClassCastException.
 */
class UserTrackingBackClickListener implements View.OnClickListener {
    final UserTrackingFragment owner;

    UserTrackingBackClickListener(UserTrackingFragment owner) {
        this.owner = owner;
    }

    /**
     * A detached fragment returns null, which passes the cast and then fails on the call.
     */
    @Override
    public void onClick(View v) {
        ((DashboardActivity) owner.getActivity()).onBackPressed();
    }
}
