/*
 * Ignores which button was pressed. The screen's result handling must check request code 1 to
 * recognise this pick; ACTION_PICK on the external images URI limits the choice to images.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Gallery button of a picture screen's capture dialog: opens the gallery to pick an image; the
 * result comes back to the screen with request code 1.
 */
class GalleryClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    GalleryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
