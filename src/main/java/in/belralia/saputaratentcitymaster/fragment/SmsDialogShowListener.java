/*
 * Wires the send and back buttons of the post-booking SMS dialog once it is shown. It holds the
 * fragment, the dialog and the saved booking, which SmsClickListener and SmsBackClickListener read
 * through this object.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import in.belralia.saputaratentcitymaster.model.BookingModel;

class SmsDialogShowListener implements DialogInterface.OnShowListener {

    final BookingFragment fragment;
    final AlertDialog dialog;
    final BookingModel booking;

    SmsDialogShowListener(BookingFragment fragment, AlertDialog dialog, BookingModel booking) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.booking = booking;
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // The buttons are only available after show, so the click handlers can be attached here
        // and not when the dialog is built.
        Button sendSms = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button back = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        sendSms.setOnClickListener(new SmsClickListener(this));

        back.setOnClickListener(new SmsBackClickListener(this));


    }
}
