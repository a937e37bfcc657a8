/*
 * Shows a short toast with the exception message when removing an entry fails, reaching the
 * activity through the confirm click listener's parent.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

class DeleteEntryFailureListener implements OnFailureListener {
    final ConfirmClickListener clickListener;

    DeleteEntryFailureListener(ConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(clickListener.parent.activity, "Issue found while removing entry : " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
