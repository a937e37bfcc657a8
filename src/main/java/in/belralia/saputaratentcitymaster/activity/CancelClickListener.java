/*
 * Negative button of the delete confirmation dialog; it only dismisses the dialog held by its
 * ConfirmDialogListener, so nothing is removed.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final ConfirmDialogListener parent;

    CancelClickListener(ConfirmDialogListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(View v)
    {
        parent.dialog.dismiss();
    }
}
