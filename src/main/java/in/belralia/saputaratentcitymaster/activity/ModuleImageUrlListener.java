/*
 * Turns a module image's download URL into a database entry, either overwriting the selected image
 * or adding a new one. It reads the trimmed description and the remote image name when the URL
 * arrives, not when the upload started, and sets the fourth field to an empty string.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.net.Uri;

import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;

class ModuleImageUrlListener implements com.google.android.gms.tasks.OnSuccessListener<Uri> {
    final ModuleImageUploadSuccessListener parent;

    ModuleImageUrlListener(ModuleImageUploadSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Uri downloadUrl) {
        ModuleWiseImageModule imageData = new ModuleWiseImageModule(downloadUrl.toString(),
                parent.activity.descriptionField.getText().toString().trim(),
                parent.activity.remoteImageName,
                "");
        com.google.android.gms.tasks.Task<Void> task;
        com.google.android.gms.tasks.OnFailureListener failureListener;
        // When isUpdate is true, the entry under the selected image's key is overwritten;
        // otherwise the entry is written under a new push key.
        if (parent.activity.isUpdate) {
            task = parent.activity.databaseReference.child(parent.activity.selectedImage.getKey()).setValue(imageData)
                    .addOnSuccessListener(new ModuleImageUpdateSuccessListener(this));
            failureListener = new ModuleImageUpdateFailureListener(this);
        } else {
            // push().getKey() only generates a new unique key; nothing is stored until setValue
            // runs.
            String key = parent.activity.databaseReference.push().getKey();
            task = parent.activity.databaseReference.child(key).setValue(imageData).addOnSuccessListener(new
                    ModuleImageCreateSuccessListener(this));
            failureListener = new ModuleImageCreateFailureListener(this);
        }
        task.addOnFailureListener(failureListener);
    }
}
