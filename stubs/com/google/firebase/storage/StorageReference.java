// Stand-in for Firebase Storage reference: a path to a stored file under the app's files folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.UUID;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        String child = FirebaseStorage.normalize(childPath);
        return new StorageReference(storage, path.isEmpty() ? child : child.isEmpty() ? path : path + "/" + child);
    }

    // Copies the file behind the Uri to this path, which then gets a new download token.
    public UploadTask putFile(Uri fileUri) {
        UploadTask task = new UploadTask();
        if (path.isEmpty()) {
            task.setException(new Exception("Cannot upload to the storage root."));
            return task;
        }
        try {
            // Copies into a local folder instead of uploading to a Firebase bucket.
            task.start(storage.context(), fileUri, file());
            task.addOnSuccessListener(snapshot -> storage.tokens.put(path, UUID.randomUUID().toString()));
        } catch (IllegalStateException e) {
            task.setException(e);
        }
        return task;
    }

    // The file:// Uri of the stored copy, with the path's current token.
    public Task<Uri> getDownloadUrl() {
        Task<Uri> task = new Task<>();
        File file = existing();
        if (file == null) {
            // Failures in this stub are plain Exceptions, unlike Firebase, which fails these tasks
            // with a StorageException.
            task.setException(new Exception("No object exists at " + path + "."));
        } else {
            String token = storage.tokens.computeIfAbsent(path, p -> UUID.randomUUID().toString());
            task.setResult(Uri.fromFile(file).buildUpon().appendQueryParameter("token", token).build());
        }
        return task;
    }

    public Task<Void> delete() {
        Task<Void> task = new Task<>();
        File file = existing();
        if (file == null) {
            task.setException(new Exception("No object exists at " + path + "."));
        } else if (!file.delete()) {
            task.setException(new Exception("Could not delete " + path + "."));
        } else {
            task.setResult(null);
        }
        return task;
    }

    private File file() {
        return new File(storage.folder(), path);
    }

    // The stored file, or null when there is none (or no app context to find it in).
    private File existing() {
        if (path.isEmpty()) {
            return null;
        }
        try {
            File file = file();
            return file.isFile() ? file : null;
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
