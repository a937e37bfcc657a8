package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class DeleteDialogConfirmListener implements View.OnClickListener {
    final LoginDialogShowListener owner;

    DeleteDialogConfirmListener(LoginDialogShowListener loginDialogShowListener) {
        this.owner = loginDialogShowListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.dialog.dismiss();
        this.owner.activity.openAppSettings();
    }
}
