/*
 * Ends a successful overwrite of an existing module image entry. Besides the toast and closing the
 * progress and image dialogs, it clears the activity's isUpdate flag, so ModuleImageUrlListener
 * writes the next upload under a new key.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

class ModuleImageUpdateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ModuleImageUrlListener parent;

    ModuleImageUpdateSuccessListener(ModuleImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(parent.parent.activity.getApplicationContext(), "File Entry Done " +
                "Successfully.", Toast.LENGTH_LONG).show();
        parent.parent.progressDialog.dismiss();
        parent.parent.activity.imageDialog.dismiss();
        parent.parent.activity.imageDialog = null;
        // The update is done; the add button adds new pictures again.
        parent.parent.activity.isUpdate = false;
    }
}
