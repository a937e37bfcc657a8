/*
 * When the camera option in a dialog is chosen, this creates a timestamped image file in the
 * activity's storage directory, builds a URI for it and starts the camera app so the photo is
 * written to that file. The file and URI are stored on the activity's imageFile and imageUri
 * fields rather than kept here, so other activity code can read them once the capture returns.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Date;

/**
 * Launches the device camera to capture a tour package image.
 */
class CameraCaptureListener implements DialogInterface.OnClickListener {

    final TourPackageInfoActivity activity;

    CameraCaptureListener(TourPackageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The file name joins the fixed prefix, the current time formatted by activity.dateFormat,
        // and activity.imageExtension.
        activity.imageFile = new File(activity.storageDir, "img_camera_" + activity.dateFormat.format(new Date()) + "." + activity.imageExtension);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int flags;
        // Before Android 7.0 a plain file URI is passed; from then on a FileProvider content URI
        // under the package name plus ".provider" is used, because file URIs can no longer be
        // shared with other apps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            activity.imageUri = Uri.fromFile(activity.imageFile);
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        } else {
            activity.imageUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".provider", activity.imageFile);
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        }
        cameraIntent.addFlags(flags);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
        // The activity's result callback receives request code 2 for this launch.
        activity.startActivityForResult(cameraIntent, 2);

    }
}
