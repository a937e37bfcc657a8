/*
 * Finishes a successful cancellation by closing the progress and cancel dialogs, confirming with a
 * toast and leaving the booking screen through a back press on the host. The dialog and fragment
 * are reached through the click listener that started the write, and through its show listener.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import in.belralia.saputaratentcitymaster.activity.AdminHistoryAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.AdminManualSearchingAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.BookingActivity;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class CancelBookingSuccessListener implements OnSuccessListener<Void> {

    final CancelBookingClickListener clickListener;

    CancelBookingSuccessListener(CancelBookingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Void success) {
        // The progress dialog and the cancel dialog are both closed before the attachment check,
        // so neither stays open if the fragment has already lost its activity.
        AppUtils.dismissProgressDialog();
        clickListener.showListener.dialog.dismiss();
        // The toast and back are sent only while the fragment is attached, and back only when the
        // host is one of the three known activities. Any other host stays on screen.
        if (clickListener.showListener.fragment.getActivity() != null) {
            Toast.makeText(clickListener.showListener.fragment.getActivity(), "Booking Cancellation Done Successfully.", Toast.LENGTH_LONG).show();
            if (clickListener.showListener.fragment.getActivity() instanceof AdminHistoryAndBookingActivity) {
                ((AdminHistoryAndBookingActivity) clickListener.showListener.fragment.getActivity()).onBackPressed();
            } else if (clickListener.showListener.fragment.getActivity() instanceof AdminManualSearchingAndBookingActivity) {
                ((AdminManualSearchingAndBookingActivity) clickListener.showListener.fragment.getActivity()).onBackPressed();
            } else if (clickListener.showListener.fragment.getActivity() instanceof BookingActivity) {
                ((BookingActivity) clickListener.showListener.fragment.getActivity()).onBackPressed();
            }
        }
    }
}
