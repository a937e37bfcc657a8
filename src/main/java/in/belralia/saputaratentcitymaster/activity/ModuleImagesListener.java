/*
 * Fills the activity's shared imageList from a Firebase Realtime Database snapshot and rebinds the
 * grid. On each data change it dismisses the progress dialog, clears the list so deleted entries
 * vanish, converts every child to a ModuleWiseImageModule tagged with its database key, and sets a
 * new ModuleImageAdapter over that same list. A cancelled read also dismisses the dialog and shows
 * the error as a toast.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import app.module.images.adapter.ModuleImageAdapter;

class ModuleImagesListener implements ValueEventListener {
    final RecyclerView recyclerView;
    final ModuleDetailsActivity activity;

    ModuleImagesListener(ModuleDetailsActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissProgressDialog();
        activity.imageList.clear();
        for (DataSnapshot image : dataSnapshot.getChildren()) {
            ModuleWiseImageModule imageModel = image.getValue(ModuleWiseImageModule.class);
            imageModel.setKey(image.getKey());
            activity.imageList.add(imageModel);
        }
        ModuleImageAdapter adapter = new ModuleImageAdapter(activity, activity.imageList, activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
