package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

/**
 * Closes the dialog held by the owning show listener when the button is clicked.
 */
class DismissDialogClickListener implements View.OnClickListener {

    final OkButtonOnShowListener dialogListener;

    DismissDialogClickListener(OkButtonOnShowListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.dialog.dismiss();
    }
}
