package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a failed image removal. The activity is reached through two outer links, the same path
 * DeleteSuccessListener uses.
 */
class DeleteImageFailureListener implements OnFailureListener {
    final ImageUrlSuccessListener outer;

    DeleteImageFailureListener(ImageUrlSuccessListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(outer.outer.parent.activity, "Issue found while removing Image : " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
