/*
 * Reads each child of a database snapshot as a ModuleWiseImageModule, keeps it on the tour
 * activity with its key set, and loads its image into the given view. A cancelled read shows the
 * error instead.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

/**
 * Loads and displays a module image from Firebase, storing the module reference.
 */
class TourImageLoadListener implements ValueEventListener {

    final TourPackageInfoActivity activity;
    final ImageView imageView;

    TourImageLoadListener(TourPackageInfoActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The progress dialog is closed first in both callbacks, whatever the outcome.
        AppUtils.dismissProgressDialog();
        // Reset so that with no children module stays null. With several children, each replaces
        // the last, so the final child is kept and its image ends up in the view.
        activity.module = null;
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            activity.module = snapshot.getValue(ModuleWiseImageModule.class);
            // getValue fills only the stored fields, so the key is set from the snapshot's own
            // key.
            activity.module.setKey(snapshot.getKey());
            AppUtils.loadImage(activity, activity.module.getImageUrl(), imageView);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        AppUtils.dismissProgressDialog();
        // The database error's message is shown briefly, and module keeps whatever value it had
        // before.
        Toast.makeText(activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
