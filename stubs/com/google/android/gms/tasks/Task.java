// Stand-in for the Play services Task: a result that completes once and tells its listeners on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    // Listener calls waiting for the task to complete.
    private final List<Runnable> waiting = new ArrayList<>();

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    // Scoped to an activity: skipped once the activity is destroyed.
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The library drops such a listener when the activity stops. Here isDestroyed is checked
        // only when the call runs, so an activity that is stopped but not destroyed still gets the
        // call.
        whenComplete(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    // Null unless the task failed.
    public synchronized Exception getException() {
        return exception;
    }

    // Completes the task with a result (used by the stand-ins that run tasks).
    public void setResult(T value) {
        // The library's Task has no public setters, and its results come through a
        // TaskCompletionSource.
        finish(value, null);
    }

    // Completes the task with a failure (used by the stand-ins that run tasks).
    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            post(call);
        }
    }

    private void whenComplete(Runnable call) {
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return;
            }
        }
        post(call);
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
