/*
 * Cancel handler for the tour package capture dialog: it dismisses the dialog the activity holds,
 * clears the activity's reference so captureDialog is null afterwards, and hides the soft
 * keyboard.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class TourDialogCancelListener implements View.OnClickListener {
        final TourPackageDialogShowListener showListener;

         TourDialogCancelListener(TourPackageDialogShowListener tourPackageDialogShowListener) {
            showListener = tourPackageDialogShowListener;
        }

        @Override
        public void onClick(View v) {
            showListener.activity.captureDialog.dismiss();
            showListener.activity.captureDialog = null;
            AppUtils.hideKeyboard(showListener.activity);
        }
    }
