// Stand-in for the Play services task failure listener: told why a task failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
