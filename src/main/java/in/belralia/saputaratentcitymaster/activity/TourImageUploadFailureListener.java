/*
 * Failure handler for a tour picture task, holding the progress dialog and the tour activity.
 * After closing the dialogs it shows the exception's message in a long toast.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class TourImageUploadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
        final ProgressDialog dialog;
        final TourPackageInfoActivity activity;

         TourImageUploadFailureListener(TourPackageInfoActivity activity, ProgressDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onFailure(Exception e) {
            // On failure both the progress dialog and the capture dialog close, and the capture
            // reference is cleared.
            this.dialog.dismiss();
            this.activity.captureDialog.dismiss();
            // captureDialog must be non-null here, since it is dismissed on the line above;
            // clearing it lets the activity build a fresh capture dialog.
            this.activity.captureDialog = null;
            Toast.makeText(this.activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
