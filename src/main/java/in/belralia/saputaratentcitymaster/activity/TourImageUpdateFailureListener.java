package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles failure to overwrite an existing tour image entry. It only shows the message, and no
 * dialog is closed here.
 */
class TourImageUpdateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final TourImageUrlListener parent;

    TourImageUpdateFailureListener(TourImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(parent.parent.activity, "File Entry Issue : " + e.getMessage(), Toast
                .LENGTH_SHORT).show();
    }
}
