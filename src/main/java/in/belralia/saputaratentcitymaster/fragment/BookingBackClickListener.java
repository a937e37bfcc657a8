/*
 * Closes the booking confirmation dialog and then sends a back press to the hosting screen. The
 * dialog and fragment come from the BookingConfirmDialogShowListener passed in. Back is sent only
 * when the host is one of three known activity types.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

import in.belralia.saputaratentcitymaster.activity.AdminHistoryAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.AdminManualSearchingAndBookingActivity;
import in.belralia.saputaratentcitymaster.activity.BookingActivity;

class BookingBackClickListener implements View.OnClickListener {

    final BookingConfirmDialogShowListener form;

    BookingBackClickListener(BookingConfirmDialogShowListener form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed even when the fragment has lost its activity, so the
        // confirmation never stays stuck open.
        form.dialog.dismiss();
        if (form.fragment.getActivity() != null) {
            // Each host type is cast separately before onBackPressed is called; an unrecognised
            // host gets no back press.
            if (form.fragment.getActivity() instanceof AdminHistoryAndBookingActivity) {
                ((AdminHistoryAndBookingActivity) form.fragment.getActivity()).onBackPressed();
            } else if (form.fragment.getActivity() instanceof AdminManualSearchingAndBookingActivity) {
                ((AdminManualSearchingAndBookingActivity) form.fragment.getActivity()).onBackPressed();
            } else if (form.fragment.getActivity() instanceof BookingActivity) {
                ((BookingActivity) form.fragment.getActivity()).onBackPressed();
            }
        }
    }
}
