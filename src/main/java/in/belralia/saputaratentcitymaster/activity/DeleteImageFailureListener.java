package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a failed image removal. The activity is reached through two listener links, the same path
 * DeleteImageSuccessListener uses.
 */
class DeleteImageFailureListener implements OnFailureListener {
    final DeleteEntrySuccessListener entryListener;

    DeleteImageFailureListener(DeleteEntrySuccessListener entryListener) {
        this.entryListener = entryListener;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(entryListener.clickListener.parent.activity, "Issue found while removing Image : " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
