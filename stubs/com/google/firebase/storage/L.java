// Stand-in for the Firebase Storage transfer task base: a task that also reports progress.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import d.c.b.a.h.k;

import java.util.ArrayList;
import java.util.List;

public abstract class L<S extends L.a_2> extends k<S> {

    private final List<h<? super S>> progressListeners = new ArrayList<>();

    // addOnProgressListener: told of progress reported after it is added.
    public synchronized L<S> a(h<? super S> listener) {
        progressListeners.add(listener);
        return this;
    }

    // Tells every progress listener (on the main thread).
    synchronized void reportProgress(S snapshot) {
        for (h<? super S> listener : progressListeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(snapshot));
        }
    }

    // Transfer state: bytes moved so far and in all.
    public static class a_2 {

        private final long transferred;
        private final long total;

        a_2(long transferred, long total) {
            this.transferred = transferred;
            this.total = total;
        }

        // getBytesTransferred
        public long b() {
            return transferred;
        }

        // getTotalByteCount
        public long c() {
            return total;
        }
    }
}
