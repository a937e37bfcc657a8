/*
 * When save is tapped, this checks the captured file at activity.imageFile and then either uploads
 * it or hands it to ImageCompressTask. The holder's checkbox chooses between the two. Both paths
 * need a network connection. The file paths are read from and written to the activity reached
 * through the holder.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;
import android.widget.Toast;

import in.belralia.saputaratentcitymaster.utils.AppUtils;
import app.task.ImageCompressTask;

import java.io.File;

/**
 * Handles validation and upload/compression of a captured tour package image.
 */
class ImageSaveClickListener implements View.OnClickListener {

    final TourPackageDialogShowListener holder;

    ImageSaveClickListener(TourPackageDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // The limit is 10 KB, so a 9 KB capture shows the toast and goes no further.
        if (AppUtils.fileSizeKb(holder.activity.imageFile) < 10.0) { // reject images too small to be valid
            Toast.makeText(holder.activity, "Captured image is corrupted or not valid/exists.Please try again.", Toast.LENGTH_SHORT).show();
        } else {
            // A connection is only checked after the size check passes, so a bad file gets the
            // size message even when offline.
            if (AppUtils.isNetworkAvailable(holder.activity)) {
                if (holder.checkBox.isChecked()) {

                    // The compressed output always has the same name, "img_compressed." plus the
                    // extension, so each compression replaces the previous file.
                    holder.activity.compressedFile = new File(holder.activity.storageDir, "img_compressed." + holder.activity.imageExtension);

                    ImageCompressTask imageCompressTask = new ImageCompressTask(holder.activity);
                    // The source path is passed first and the destination path second.
                    imageCompressTask.execute(holder.activity.imageFile.getAbsolutePath(), holder.activity.compressedFile.getAbsolutePath());
                } else {
                    holder.activity.uploadImage(holder.activity.imageFile.getAbsolutePath());
                }
            } else {
                AppUtils.showConnectionError(holder.activity);
            }
        }
    }
}
