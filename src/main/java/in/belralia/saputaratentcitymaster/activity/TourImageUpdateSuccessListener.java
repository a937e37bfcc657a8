/*
 * Ends a successful overwrite of the tour image entry for the activity's selected module. It shows
 * a toast, closes the progress dialog, and closes and clears the capture dialog if the activity
 * still holds one.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

class TourImageUpdateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final TourImageUrlListener parent;

    TourImageUpdateSuccessListener(TourImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(parent.parent.activity.getApplicationContext(), "File Entry Done " +
                "Successfully.", Toast.LENGTH_LONG).show();
        parent.parent.progressDialog.dismiss();
        if (parent.parent.activity.captureDialog != null) {
            parent.parent.activity.captureDialog.dismiss();
            parent.parent.activity.captureDialog = null;
        }
    }
}
