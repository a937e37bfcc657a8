package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles failure to overwrite an existing module image entry. It closes the progress dialog and
 * shows the message; the image dialog stays open.
 */
class ModuleImageUpdateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ModuleImageUrlListener parent;

    ModuleImageUpdateFailureListener(ModuleImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.parent.progressDialog.dismiss();
        Toast.makeText(parent.parent.activity, "File Entry Issue : " + e.getMessage(), Toast
                .LENGTH_SHORT).show();
    }
}
