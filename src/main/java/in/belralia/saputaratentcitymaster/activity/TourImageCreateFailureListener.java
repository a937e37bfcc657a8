package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles failure to write a new tour image entry. It shows the message only, and dialogs stay as
 * they are.
 */
class TourImageCreateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final TourImageUrlListener parent;

    TourImageCreateFailureListener(TourImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(parent.parent.activity, "File Entry Issue : " + e.getMessage(), Toast
                .LENGTH_SHORT).show();
    }
}
