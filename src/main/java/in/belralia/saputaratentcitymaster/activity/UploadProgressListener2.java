package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;

class UploadProgressListener2 implements com.google.firebase.storage.h<com.google.firebase.storage.L.a_2> {
    final ModuleDetailsActivity activity;
    final ProgressDialog dialog;

    UploadProgressListener2(ModuleDetailsActivity moduleDetailsActivity, ProgressDialog progressDialog) {
        this.activity = moduleDetailsActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void a(com.google.firebase.storage.L.a_2 taskSnapshot) {
        this.dialog.setMessage("Uploaded " + ((int) ((((double) taskSnapshot.b()) * 100.0d) / ((double) taskSnapshot.c()))) + "%...");
    }
}
