/*
 * Cancel button handler for the dashboard's broadcast dialog. BroadcastDialogShowListener attaches
 * it once the dialog is shown, and it reaches the dialog through that listener's activity, so both
 * refer to the same instance.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class BroadcastDialogCancelListener implements View.OnClickListener {
        final BroadcastDialogShowListener showListener;

         BroadcastDialogCancelListener(BroadcastDialogShowListener showListener) {
            this.showListener = showListener;
        }

        @Override
        public void onClick(View v) {
            // The reference is cleared after dismissing, so later code sees no dialog open.
            showListener.activity.broadcastDialog.dismiss();
            showListener.activity.broadcastDialog = null;
        }
    }
