package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

/**
 * Closes the cancel dialog without changing the booking.
 */
class DismissClickListener implements View.OnClickListener {

    final CancelDialogShowListener holder;

    DismissClickListener(CancelDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
