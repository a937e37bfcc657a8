/*
 * Shared cleanup for a failed module picture task. Both the progress dialog and the picture dialog
 * close, and the user sees the exception's message in a long toast built on the application
 * context.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Handles failure of a module image step. It closes both dialogs and clears imageDialog so a new
 * one can be built. imageDialog must be non-null here.
 */
class ModuleImageUploadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ModuleDetailsActivity activity;
    final ProgressDialog progressDialog;

    ModuleImageUploadFailureListener(ModuleDetailsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Exception exception) {
        progressDialog.dismiss();
        activity.imageDialog.dismiss();
        activity.imageDialog = null;
        Toast.makeText(activity.getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
