/*
 * Reaches the dialog through SelectDialogListener, which stores it, so the button and the dialog
 * it closes belong to the same select dialog.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

/**
 * Closes the select dialog without setting isUpdate or selectedImage.
 */
class UpdateDialogDismissClickListener implements View.OnClickListener
{
    final SelectDialogListener parent;

    UpdateDialogDismissClickListener(SelectDialogListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(View v)
    {
        parent.dialog.dismiss();
    }
}
