package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

/**
 * Confirm button of the delete dialog. The dialog closes first in both branches; without a network
 * only an error is shown. Otherwise the module's child is chained into ImageUrlSuccessListener or
 * DeleteEntryFailureListener.
 */
class ConfirmClickListener implements View.OnClickListener
{
    final ConfirmDialogListener parent;

    ConfirmClickListener(ConfirmDialogListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(View v)
    {
        parent.dialog.dismiss();

        if (AppUtils.isNetworkAvailable(parent.activity))
        {
            d.c.b.a.h.g<Void> onComplete = new ImageUrlSuccessListener(this);
            com.google.firebase.database.g_2 childReference = parent.activity.databaseReference.e(parent.module.getKey());
            childReference.f().a(onComplete).a(new DeleteEntryFailureListener(this));
        }
        else
        {
            AppUtils.showConnectionError(parent.activity);
        }
    }
}
