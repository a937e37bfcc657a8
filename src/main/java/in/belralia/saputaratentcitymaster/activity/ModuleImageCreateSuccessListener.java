/*
 * Ends a successful write of a new module image entry. After the upload and URL lookup chain
 * reaches this callback, it confirms with a toast, closes the progress dialog, and closes and
 * clears the activity's image dialog.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

class ModuleImageCreateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ModuleImageUrlListener parent;

    ModuleImageCreateSuccessListener(ModuleImageUrlListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(parent.parent.activity.getApplicationContext(), "File Entry Done " +
                "Successfully.", Toast.LENGTH_LONG).show();
        parent.parent.progressDialog.dismiss();
        parent.parent.activity.imageDialog.dismiss();
        parent.parent.activity.imageDialog = null;
    }
}
