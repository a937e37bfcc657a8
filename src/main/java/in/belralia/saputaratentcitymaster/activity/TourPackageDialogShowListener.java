/*
 * Once the tour package capture dialog is showing, this listener wires its positive button to
 * ImageSaveClickListener and its negative button to TourDialogCancelListener. Both handlers
 * receive this listener, which gives them access to the activity and the checkbox it keeps.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

class TourPackageDialogShowListener implements DialogInterface.OnShowListener {
        final CheckBox checkBox;
        final TourPackageInfoActivity activity;

         TourPackageDialogShowListener(TourPackageInfoActivity tourPackageInfoActivity, CheckBox checkBox) {
            this.activity = tourPackageInfoActivity;
            this.checkBox = checkBox;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            // getButton returns the buttons only once the dialog is shown, which is why the wiring
            // happens in onShow. Listeners set this way replace the dialog's own handlers, so a
            // tap no longer dismisses it automatically, and the cancel handler dismisses it
            // explicitly.
            Button positiveButton = activity.captureDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancelButton = activity.captureDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveButton.setOnClickListener(new ImageSaveClickListener(this));
            cancelButton.setOnClickListener(new TourDialogCancelListener(this));
        }
    }
