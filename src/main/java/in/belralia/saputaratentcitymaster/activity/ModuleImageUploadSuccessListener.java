/*
 * Handles a finished upload of a module image file: it shows a toast, then asks storage for the
 * file's download URL and hands it to ModuleImageUrlListener, which writes the database entry. The
 * activity, storage reference and progress dialog stored here are reached by the later listeners
 * through their parent chain, and the progress dialog stays open until the database write ends.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class ModuleImageUploadSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.UploadTask.TaskSnapshot> {
    final ModuleDetailsActivity activity;
    final com.google.firebase.storage.StorageReference storageRef;
    final ProgressDialog progressDialog;

    ModuleImageUploadSuccessListener(ModuleDetailsActivity activity, com.google.firebase.storage.StorageReference storageRef, ProgressDialog
            progressDialog) {
        this.activity = activity;
        this.storageRef = storageRef;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(com.google.firebase.storage.UploadTask.TaskSnapshot taskSnapshot) {
        Toast.makeText(activity.getApplicationContext(), "File Uploaded Successfully.",
                Toast.LENGTH_LONG).show();
        storageRef.getDownloadUrl().addOnSuccessListener(new ModuleImageUrlListener(this));
    }
}
