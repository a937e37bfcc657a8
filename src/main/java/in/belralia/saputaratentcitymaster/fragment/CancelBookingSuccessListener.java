package in.belralia.saputaratentcitymaster.fragment;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import in.belralia.saputaratentcitymaster.activity.AdminHistoryAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.AdminManualSearchingAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.BookingActivity;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

/**
 * After the cancellation is stored, confirms it, closes the progress and cancel dialogs, then
 * leaves the booking screen.
 */
class CancelBookingSuccessListener implements OnSuccessListener<Void> {

    final CancelBookingClickListener holder;

    CancelBookingSuccessListener(CancelBookingClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Void success) {
        AppUtils.dismissProgressDialog();
        holder.holder.dialog.dismiss();
        // The toast and back are sent only while the fragment is attached, and back only when the
        // host is one of the three known activities. Any other host stays on screen.
        if (holder.holder.fragment.getActivity() != null) {
            Toast.makeText(holder.holder.fragment.getActivity(), "Booking Cancellation Done Successfully.", Toast.LENGTH_LONG).show();
            if (holder.holder.fragment.getActivity() instanceof AdminHistoryAndBookingActivity) {
                ((AdminHistoryAndBookingActivity) holder.holder.fragment.getActivity()).onBackPressed();
            } else if (holder.holder.fragment.getActivity() instanceof AdminManualSearchingAndBookingActivity) {
                ((AdminManualSearchingAndBookingActivity) holder.holder.fragment.getActivity()).onBackPressed();
            } else if (holder.holder.fragment.getActivity() instanceof BookingActivity) {
                ((BookingActivity) holder.holder.fragment.getActivity()).onBackPressed();
            }
        }
    }
}
