// Stand-in for the Firebase Storage progress listener: told how far a transfer has got.
package com.google.firebase.storage;

public interface OnProgressListener<T> {

    void onProgress(T snapshot);
}
