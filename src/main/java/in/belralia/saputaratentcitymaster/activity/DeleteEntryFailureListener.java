package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a failed removal of the entry, including the exception message. Nothing is retried.
 */
class DeleteEntryFailureListener implements OnFailureListener {
    final ConfirmClickListener outer;

    DeleteEntryFailureListener(ConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(outer.parent.activity, "Issue found while removing entry : " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
