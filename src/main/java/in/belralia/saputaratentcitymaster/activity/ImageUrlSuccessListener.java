package in.belralia.saputaratentcitymaster.activity;

/**
 * Success callback of the task started in ConfirmClickListener. It then deletes the storage object
 * named by the module's image name.
 */
class ImageUrlSuccessListener implements d.c.b.a.h.g<Void>
{
    final ConfirmClickListener outer;

    ImageUrlSuccessListener(ConfirmClickListener listener)
    {
        this.outer = listener;
    }

    @Override
    public void a(Void aVoid)
    {
        com.google.firebase.storage.l reference = outer.parent.activity.storageReference.a(outer.parent.module.getImageName());
        reference.a().a(new DeleteSuccessListener(this)).a(new DeleteImageFailureListener(this));
    }
}
