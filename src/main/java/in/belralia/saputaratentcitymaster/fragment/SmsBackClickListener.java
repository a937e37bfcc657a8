/*
 * Handles the SMS dialog's back button. It dismisses the dialog held by the SmsDialogShowListener,
 * then asks the hosting activity to go back, checking the host's type with instanceof before each
 * cast.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

import in.belralia.saputaratentcitymaster.activity.AdminHistoryAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.AdminManualSearchingAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.BookingActivity;

/**
 * Closes the SMS dialog, then triggers the host activity's back action.
 */
class SmsBackClickListener implements View.OnClickListener {

    final SmsDialogShowListener holder;

    SmsBackClickListener(SmsDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and always runs, so the dialog closes even when the fragment is
        // already detached and no back action follows.
        holder.dialog.dismiss();
        // Back is sent only while the fragment is attached and the host is one of the three known
        // activities. Any other host just loses the dialog.
        if (holder.fragment.getActivity() != null) {
            // Each branch casts to its concrete class before calling onBackPressed; the checks run
            // in order and at most one branch fires.
            if (holder.fragment.getActivity() instanceof AdminHistoryAndBookingActivity) {
                ((AdminHistoryAndBookingActivity) holder.fragment.getActivity()).onBackPressed();
            } else if (holder.fragment.getActivity() instanceof AdminManualSearchingAndBookingActivity) {
                ((AdminManualSearchingAndBookingActivity) holder.fragment.getActivity()).onBackPressed();
            } else if (holder.fragment.getActivity() instanceof BookingActivity) {
                ((BookingActivity) holder.fragment.getActivity()).onBackPressed();
            }
        }
    }
}
