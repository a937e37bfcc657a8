/*
 * Dialog button that starts the camera. It names a new timestamped image file in the activity's
 * storage directory, passes that file's URI as the capture output and starts the camera with
 * request code 2. The file and URI are stored in ModuleDetailsActivity's imageFile and
 * capturedImageUri fields, where the later result handling can read them.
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

class CameraIntentClickListener implements DialogInterface.OnClickListener
{
    final ModuleDetailsActivity activity;

    CameraIntentClickListener(ModuleDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.imageFile = new File(activity.storageDir, "img_camera_" + activity.dateFormat.format(new Date()) + "." + activity.imageExtension);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int flags;
        // Before Android 7.0 a plain file URI can be handed to the camera app; from 7.0 on,
        // exposing file URIs to another app throws, so a FileProvider content URI under the
        // authority packageName + ".provider" is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            activity.capturedImageUri = Uri.fromFile(activity.imageFile);
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        else
        {
            String authority = activity.getPackageName() + ".provider";
            activity.capturedImageUri = FileProvider.getUriForFile(activity, authority, activity.imageFile);
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        }

        intent.addFlags(flags);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.capturedImageUri);
        activity.startActivityForResult(intent, 2);
    }
}
