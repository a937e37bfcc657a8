/*
 * Positive button handler of the room availability dialog; RoomAvailabilityDialogShowListener
 * creates it, and it closes the dialog that listener stores.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class RoomAvailabilityOkClickListener implements View.OnClickListener {

    final RoomAvailabilityDialogShowListener showListener;

    RoomAvailabilityOkClickListener(RoomAvailabilityDialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View view) {
        // OK only closes the dialog; nothing else runs on that button.
        showListener.dialog.dismiss();

    }
}
