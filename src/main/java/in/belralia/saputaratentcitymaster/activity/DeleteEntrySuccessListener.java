/*
 * Runs the second step of a two-step delete: the storage object is removed only after the first
 * task succeeds. Its own outcome goes to the image success and failure listeners, which are given
 * this object so they can reach the activity.
 */
package in.belralia.saputaratentcitymaster.activity;

/**
 * Success callback of the task started in ConfirmClickListener. It then deletes the storage object
 * named by the module's image name.
 */
class DeleteEntrySuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void>
{
    final ConfirmClickListener clickListener;

    DeleteEntrySuccessListener(ConfirmClickListener listener)
    {
        this.clickListener = listener;
    }

    @Override
    public void onSuccess(Void aVoid)
    {
        // The object name comes from the module held by the click listener's parent and is read
        // when this success arrives.
        com.google.firebase.storage.StorageReference reference = clickListener.parent.activity.storageReference.child(clickListener.parent.module.getImageName());
        reference.delete().addOnSuccessListener(new DeleteImageSuccessListener(this)).addOnFailureListener(new DeleteImageFailureListener(this));
    }
}
