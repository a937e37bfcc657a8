package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class CancelDialogClickListener implements View.OnClickListener {
    final BookingDialogShowListener owner;

    CancelDialogClickListener(BookingDialogShowListener bookingDialogShowListener) {
        this.owner = bookingDialogShowListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.imageDialog.dismiss();
        owner.activity.imageDialog = null;
        owner.activity.isUpdate = false;
        AppUtils.hideKeyboard(owner.activity);
    }
}
