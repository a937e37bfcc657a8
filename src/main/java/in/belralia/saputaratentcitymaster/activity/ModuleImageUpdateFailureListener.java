package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles failure to overwrite an existing module image entry. It shows the message only, and
 * dialogs stay as they are.
 */
class ModuleImageUpdateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ModuleImageUrlListener parent;

    ModuleImageUpdateFailureListener(ModuleImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(parent.parent.activity, "File Entry Issue : " + e.getMessage(), Toast
                .LENGTH_SHORT).show();
    }
}
