/*
 * Created by AvailabilityDialogShowListener in onShow and put on the positive button. It only
 * dismisses, so nothing else runs when the dialog closes this way.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

/**
 * Closes the dialog held by the owning show listener when the button is clicked.
 */
class AvailabilityDialogOkClickListener implements View.OnClickListener {

    final AvailabilityDialogShowListener dialogListener;

    AvailabilityDialogOkClickListener(AvailabilityDialogShowListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.dialog.dismiss();
    }
}
