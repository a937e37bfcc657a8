package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;

class UploadProgressListener implements com.google.firebase.storage.h<com.google.firebase
                .storage.L.a_2> {
        final ProgressDialog dialog;
        final TourPackageInfoActivity activity;

         UploadProgressListener(TourPackageInfoActivity activity, ProgressDialog dialog) {
            this.activity = activity ;
            this.dialog = dialog;
        }

        @Override
        public void a(com.google.firebase.storage.L.a_2 snapshot) {
            // percentage uploaded so far
            double progress = (100.0 * snapshot.b())/snapshot.c();
            // The cast truncates: a b() of 512 over a c() of 1024 shows 50%, and 1023 over 1024
            // shows 99%.
            dialog.setMessage("Uploaded "+(int)progress+"%...");
        }
    }
