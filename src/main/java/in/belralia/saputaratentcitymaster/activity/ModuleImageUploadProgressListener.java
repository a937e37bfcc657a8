/*
 * Each time the storage task reports progress, it rewrites the progress dialog's message with the
 * share of bytes sent so far.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;

class ModuleImageUploadProgressListener implements com.google.firebase.storage.OnProgressListener<com.google.firebase.storage.StorageTask.SnapshotBase> {
    final ModuleDetailsActivity activity;
    final ProgressDialog dialog;

    ModuleImageUploadProgressListener(ModuleDetailsActivity moduleDetailsActivity, ProgressDialog progressDialog) {
        this.activity = moduleDetailsActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onProgress(com.google.firebase.storage.StorageTask.SnapshotBase taskSnapshot) {
        // Computed in double and truncated: 300 of 400 bytes shows 75%, and 399 of 400 shows 99%.
        this.dialog.setMessage("Uploaded " + ((int) (taskSnapshot.getBytesTransferred() * 100.0d / taskSnapshot.getTotalByteCount())) + "%...");
    }
}
