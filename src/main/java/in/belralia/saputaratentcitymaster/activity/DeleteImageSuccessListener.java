/*
 * Shows a short toast once the storage object is gone. Since this listener is attached only in
 * DeleteEntrySuccessListener, the toast appears only after both delete steps have succeeded.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Confirms a successful delete. The activity is reached through the same listener chain as the
 * failure listener.
 */
class DeleteImageSuccessListener implements OnSuccessListener<Void> {
    final DeleteEntrySuccessListener entryListener;

    DeleteImageSuccessListener(DeleteEntrySuccessListener entryListener) {
        this.entryListener = entryListener;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(entryListener.clickListener.parent.activity, "Data deleted successfully.", Toast.LENGTH_SHORT).show();
    }
}
