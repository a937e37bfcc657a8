/*
 * Handles a finished upload of a tour image file: it shows a toast, then requests the file's
 * download URL from storage and passes it on for the database write. The image name comes from the
 * constructor rather than from the activity, so the entry is written with the name this listener
 * was built with, and the progress dialog stays open until the database write ends.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class TourImageUploadSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.UploadTask.TaskSnapshot> {
    final TourPackageInfoActivity activity;
    final com.google.firebase.storage.StorageReference storageRef;
    final String imageName;
    final ProgressDialog progressDialog;

    TourImageUploadSuccessListener(TourPackageInfoActivity activity, com.google.firebase.storage.StorageReference storageRef,
                                   String imageName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.storageRef = storageRef;
        this.imageName = imageName;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(com.google.firebase.storage.UploadTask.TaskSnapshot taskSnapshot) {
        Toast.makeText(activity.getApplicationContext(), "File Uploaded Successfully.",
                Toast.LENGTH_LONG).show();
        // The result of storageRef.getDownloadUrl() goes to TourImageUrlListener, which takes it as a Uri.
        storageRef.getDownloadUrl().addOnSuccessListener(new TourImageUrlListener(this));
    }
}
