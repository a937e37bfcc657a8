package in.belralia.saputaratentcitymaster.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the gallery to pick the tour package image; the result comes back with request code 1.
 */
class GalleryClickListener implements DialogInterface.OnClickListener {
    final TourPackageInfoActivity activity;

    GalleryClickListener(TourPackageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
