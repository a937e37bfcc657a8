package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles failure to write a new module image entry. It closes the progress dialog and shows the
 * message; the image dialog stays open.
 */
class ModuleImageCreateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ModuleImageUrlListener parent;

    ModuleImageCreateFailureListener(ModuleImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.parent.progressDialog.dismiss();
        Toast.makeText(parent.parent.activity, "File Entry Issue : " + e.getMessage(), Toast
                .LENGTH_SHORT).show();
    }
}
