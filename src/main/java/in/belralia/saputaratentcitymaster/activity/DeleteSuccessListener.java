package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Confirms a successful delete. The activity is reached through the same outer chain as the
 * failure listener.
 */
class DeleteSuccessListener implements OnSuccessListener<Void> {
    final ImageUrlSuccessListener outer;

    DeleteSuccessListener(ImageUrlSuccessListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(outer.outer.parent.activity, "Data deleted successfully.", Toast.LENGTH_SHORT).show();
    }
}
