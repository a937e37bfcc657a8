// Stand-in for the Firebase Storage transfer task base: a task that also reports progress.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageTask<S extends StorageTask.SnapshotBase> extends Task<S> {

    private final List<OnProgressListener<? super S>> progressListeners = new ArrayList<>();

    // Told of progress reported after it is added.
    public synchronized StorageTask<S> addOnProgressListener(OnProgressListener<? super S> listener) {
        progressListeners.add(listener);
        return this;
    }

    // Tells every progress listener (on the main thread).
    synchronized void reportProgress(S snapshot) {
        for (OnProgressListener<? super S> listener : progressListeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(snapshot));
        }
    }

    // Transfer state: bytes moved so far and in all.
    public static class SnapshotBase {

        private final long transferred;
        private final long total;

        SnapshotBase(long transferred, long total) {
            this.transferred = transferred;
            this.total = total;
        }

        public long getBytesTransferred() {
            return transferred;
        }

        public long getTotalByteCount() {
            return total;
        }
    }
}
