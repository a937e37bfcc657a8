package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

/**
 * Confirm button of the delete dialog. The dialog closes first in both branches; without a network
 * only an error is shown. Otherwise the module's child is chained into DeleteEntrySuccessListener or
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
            com.google.android.gms.tasks.OnSuccessListener<Void> entryRemovedListener = new DeleteEntrySuccessListener(this);
            com.google.firebase.database.DatabaseReference childReference = parent.activity.databaseReference.child(parent.module.getKey());
            childReference.removeValue().addOnSuccessListener(entryRemovedListener).addOnFailureListener(new DeleteEntryFailureListener(this));
        }
        else
        {
            AppUtils.showConnectionError(parent.activity);
        }
    }
}
