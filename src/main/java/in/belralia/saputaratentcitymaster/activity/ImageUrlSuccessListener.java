package in.belralia.saputaratentcitymaster.activity;

/**
 * Success callback of the task started in ConfirmClickListener. It then deletes the storage object
 * named by the module's image name.
 */
class ImageUrlSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void>
{
    final ConfirmClickListener outer;

    ImageUrlSuccessListener(ConfirmClickListener listener)
    {
        this.outer = listener;
    }

    @Override
    public void onSuccess(Void aVoid)
    {
        com.google.firebase.storage.StorageReference reference = outer.parent.activity.storageReference.child(outer.parent.module.getImageName());
        reference.delete().addOnSuccessListener(new DeleteSuccessListener(this)).addOnFailureListener(new DeleteImageFailureListener(this));
    }
}
