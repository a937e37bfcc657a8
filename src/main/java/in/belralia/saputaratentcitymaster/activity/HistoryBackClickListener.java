/*
 * Holds the history-and-booking activity and calls its onBackPressed on any click of the view it
 * is set on.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

/**
 * Routes the click to onBackPressed, so it behaves like the system Back key.
 */
class HistoryBackClickListener implements View.OnClickListener
{
    final AdminHistoryAndBookingActivity activity;

    HistoryBackClickListener(AdminHistoryAndBookingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
