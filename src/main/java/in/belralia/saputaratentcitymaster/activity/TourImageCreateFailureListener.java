package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles failure to write a new tour image entry. It closes the progress dialog and shows the
 * message; the image dialog stays open.
 */
class TourImageCreateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final TourImageUrlListener parent;

    TourImageCreateFailureListener(TourImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.parent.progressDialog.dismiss();
        Toast.makeText(parent.parent.activity, "File Entry Issue : " + e.getMessage(), Toast
                .LENGTH_SHORT).show();
    }
}
