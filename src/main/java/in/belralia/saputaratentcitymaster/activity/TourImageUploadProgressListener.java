/*
 * On each progress report from a storage task, it rewrites the progress dialog's message with the
 * share uploaded so far; the message depends only on the snapshot.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;

class TourImageUploadProgressListener implements com.google.firebase.storage.OnProgressListener<com.google.firebase.storage.StorageTask.SnapshotBase> {
        final ProgressDialog dialog;
        final TourPackageInfoActivity activity;

         TourImageUploadProgressListener(TourPackageInfoActivity activity, ProgressDialog dialog) {
            this.activity = activity ;
            this.dialog = dialog;
        }

        @Override
        public void onProgress(com.google.firebase.storage.StorageTask.SnapshotBase snapshot) {
            // percentage uploaded so far
            double progress = (100.0 * snapshot.getBytesTransferred())/snapshot.getTotalByteCount();
            // The cast truncates: a getBytesTransferred() of 512 over a getTotalByteCount() of 1024
            // shows 50%, and 1023 over 1024 shows 99%.
            dialog.setMessage("Uploaded "+(int)progress+"%...");
        }
    }
