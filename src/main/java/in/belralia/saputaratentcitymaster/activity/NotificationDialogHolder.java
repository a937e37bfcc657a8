package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

/**
 * Attaches the send and cancel handlers only after the broadcast dialog is shown. At that point
 * its buttons can be read from dashboard.broadcastDialog, which must already be assigned.
 */
class NotificationDialogHolder implements DialogInterface.OnShowListener {
    final DashboardActivity dashboard;
    final EditText titleInput;
    final EditText descriptionInput;

    NotificationDialogHolder(DashboardActivity dashboard, EditText titleInput, EditText descriptionInput) {
        this.dashboard = dashboard;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button buttonPositive = dashboard.broadcastDialog.b(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = dashboard.broadcastDialog.b(DialogInterface.BUTTON_NEGATIVE);

        buttonPositive.setOnClickListener(new SendNotificationClickListener(this));
        buttonNegative.setOnClickListener(new DialogDismissListener(this));
    }
}
