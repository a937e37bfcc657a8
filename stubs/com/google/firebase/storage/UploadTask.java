// Stand-in for the Firebase Storage upload task: copies a local file into the app's storage folder.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask() {
    }

    // Starts the copy on the main thread, after the caller has added its listeners:
    // progress is reported once the bytes are copied, then the task succeeds.
    void start(Context context, Uri source, File target) {
        // Copies on the main thread and reports progress once, at the end, unlike Firebase, which
        // uploads in the background with repeated progress.
        new Handler(Looper.getMainLooper()).post(() -> {
            long size;
            try {
                size = copy(context, source, target);
            } catch (IOException | RuntimeException e) {
                target.delete();
                setException(new Exception("Upload failed: " + e.getMessage(), e));
                return;
            }
            TaskSnapshot snapshot = new TaskSnapshot(size, size);
            reportProgress(snapshot);
            setResult(snapshot);
        });
    }

    private static long copy(Context context, Uri source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        String scheme = source.getScheme();
        try (InputStream in = scheme == null || scheme.equals("file")
                ? new FileInputStream(source.getPath())
                : context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("cannot read " + source);
            }
            byte[] buffer = new byte[8192];
            long size = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                size += n;
            }
            return size;
        }
    }

    // State of an upload.
    public static class TaskSnapshot extends StorageTask.SnapshotBase {

        /**
         * Holds only byte counts, unlike the Firebase snapshot, which also gives metadata.
         */
        TaskSnapshot(long transferred, long total) {
            super(transferred, total);
        }
    }
}
