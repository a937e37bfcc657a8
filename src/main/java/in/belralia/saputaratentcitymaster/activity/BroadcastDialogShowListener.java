/*
 * Holds the dashboard activity and the dialog's title and message fields. The click handlers it
 * creates are given this object, so they can reach all three.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

/**
 * Attaches the send and cancel handlers only after the broadcast dialog is shown. At that point
 * its buttons can be read from activity.broadcastDialog, which must already be assigned.
 */
class BroadcastDialogShowListener implements DialogInterface.OnShowListener {
    final DashboardActivity activity;
    final EditText titleField;
    final EditText messageField;

    BroadcastDialogShowListener(DashboardActivity dashboard, EditText titleInput, EditText descriptionInput) {
        this.activity = dashboard;
        this.titleField = titleInput;
        this.messageField = descriptionInput;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button buttonPositive = activity.broadcastDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = activity.broadcastDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // These replace the dialog's own button handling, so a tap on the positive button no
        // longer closes the dialog by itself; the cancel handler closes it explicitly.
        buttonPositive.setOnClickListener(new SendNotificationClickListener(this));
        buttonNegative.setOnClickListener(new BroadcastDialogCancelListener(this));
    }
}
