/*
 * Ends a successful write of a new tour image entry. It shows a toast and closes the progress
 * dialog, and if the activity still holds a capture dialog, closes it and clears the field so it
 * is not dismissed twice.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

class TourImageCreateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final TourImageUrlListener parent;

    TourImageCreateSuccessListener(TourImageUrlListener parent) {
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
