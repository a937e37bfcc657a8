/*
 * Turns a tour image's download URL into a database entry under databaseRef, using the trimmed
 * description input and the image name held by its parent. A non-null module on the activity means
 * the entry at that module's key is overwritten; a null module means a new entry is added under a
 * fresh push key.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.net.Uri;

import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;

class TourImageUrlListener implements com.google.android.gms.tasks.OnSuccessListener<Uri> {
    final TourImageUploadSuccessListener parent;

    TourImageUrlListener(TourImageUploadSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Uri downloadUrl) {
        ModuleWiseImageModule packageImageData = new ModuleWiseImageModule(downloadUrl.toString(),
                parent.activity.descriptionInput.getText().toString().trim(),
                parent.imageName,
                "");
        com.google.android.gms.tasks.Task<Void> task;
        com.google.android.gms.tasks.OnFailureListener failureListener;
        if (parent.activity.module != null) {
            task = parent.activity.databaseRef.child(parent.activity.module.getKey()).setValue(packageImageData)
                    .addOnSuccessListener(new TourImageUpdateSuccessListener(this));
            failureListener = new TourImageUpdateFailureListener(this);
        } else {
            String key = parent.activity.databaseRef.push().getKey();
            task = parent.activity.databaseRef.child(key).setValue(packageImageData).addOnSuccessListener(new
                    TourImageCreateSuccessListener(this));
            failureListener = new TourImageCreateFailureListener(this);
        }
        // Both branches end here, so either write gets a failure listener that closes the progress
        // dialog and shows the error.
        task.addOnFailureListener(failureListener);
    }
}
