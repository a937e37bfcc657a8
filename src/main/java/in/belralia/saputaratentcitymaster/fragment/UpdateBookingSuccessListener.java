/*
 * Completes a successful edit of an existing booking with a toast, closes the progress and
 * confirmation dialogs, and opens the SMS dialog for the updated booking.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class UpdateBookingSuccessListener implements OnSuccessListener<Void> {

    final SaveBookingClickListener clickListener;
    final BookingModel booking;

    UpdateBookingSuccessListener(SaveBookingClickListener clickListener, BookingModel booking) {
        this.clickListener = clickListener;
        this.booking = booking;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(clickListener.form.fragment.getActivity(), "Booking Done Successfully.", Toast.LENGTH_LONG).show();
        AppUtils.dismissProgressDialog();
        clickListener.form.dialog.dismiss();
        // The freshly written model is passed on, so the SMS dialog uses the edited values rather
        // than the fragment's old bookingModel.
        clickListener.form.fragment.showSmsDialog(booking);
    }
}
