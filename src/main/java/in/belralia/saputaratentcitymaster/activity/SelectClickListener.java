/*
 * Confirm button of the update dialog. It dismisses the dialog, marks the activity as updating the
 * chosen image, then clicks addButton so the normal add flow runs with isUpdate and selectedImage
 * already set.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class SelectClickListener implements View.OnClickListener
{
    final SelectDialogListener parent;

    SelectClickListener(SelectDialogListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(View v)
    {
        parent.dialog.dismiss();
        parent.activity.isUpdate = true;
        parent.activity.selectedImage = parent.module;
        parent.activity.addButton.performClick();
    }
}
