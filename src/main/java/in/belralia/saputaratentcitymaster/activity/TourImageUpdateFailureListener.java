package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles failure to overwrite an existing tour image entry. It closes the progress dialog and
 * shows the message; the image dialog stays open.
 */
class TourImageUpdateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final TourImageUrlListener parent;

    TourImageUpdateFailureListener(TourImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.parent.progressDialog.dismiss();
        Toast.makeText(parent.parent.activity, "File Entry Issue : " + e.getMessage(), Toast
                .LENGTH_SHORT).show();
    }
}
