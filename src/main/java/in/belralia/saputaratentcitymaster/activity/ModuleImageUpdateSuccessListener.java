package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

/**
 * Handles success of an overwrite. imageDialog is dismissed without a null check, so it must still
 * be set when the write succeeds.
 */
class ModuleImageUpdateSuccessListener implements d.c.b.a.h.g<Void> {
    final ModuleImageUrlListener parent;

    ModuleImageUpdateSuccessListener(ModuleImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(Void aVoid) {
        Toast.makeText(parent.parent.activity.getApplicationContext(), "File Entry Done " +
                "Successfully.", Toast.LENGTH_LONG).show();
        parent.parent.progressDialog.dismiss();
        parent.parent.activity.imageDialog.dismiss();
        parent.parent.activity.imageDialog = null;
    }
}
