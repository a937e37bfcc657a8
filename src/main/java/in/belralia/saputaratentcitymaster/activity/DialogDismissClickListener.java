package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final LoginDialogShowListener owner;

    DialogDismissClickListener(LoginDialogShowListener loginDialogShowListener) {
        this.owner = loginDialogShowListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.dialog.dismiss();
    }
}
