package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
        final NotificationDialogHolder dialogHolder;

         DialogDismissListener(NotificationDialogHolder notificationDialogHolder) {
            this.dialogHolder = notificationDialogHolder;
        }

        @Override
        public void onClick(View v) {
            // The reference is cleared after dismissing, so later code sees no dialog open.
            dialogHolder.activity.broadcastDialog.dismiss();
            dialogHolder.activity.broadcastDialog = null;
        }
    }
