/*
 * Carries a snapshot of the booking form, already reduced to strings, from BookingFragment to the
 * two button listeners that act on it. The fragment builds the dialog and registers this object as
 * its show listener. onShow then replaces the buttons' default handling. SaveBookingClickListener
 * and BookingBackClickListener each receive this object and read their data from its fields.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds the checked form values for the booking confirmation dialog and wires its buttons once
 * shown: Yes saves the booking, No closes the dialog and goes back.
 */
class BookingConfirmDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Fields are package-private so the button listeners in this package can read them through the
     * holder.
     */
    final BookingFragment fragment;
    final AlertDialog dialog;
    final String personName;
    final String contactNo;
    final String noOfPersons;
    final String childrenBelow15;
    final String childrenAbove15;
    final String noOfRooms;
    final String campingTents;
    final String generalRooms;
    final String dateRange;
    final String totalActualAmount;
    final String totalPaidAmount;

    BookingConfirmDialogShowListener(BookingFragment fragment, AlertDialog dialog, String personName, String contactNo,
                           String noOfPersons, String childrenBelow15, String childrenAbove15, String noOfRooms,
                           String campingTents, String generalRooms, String dateRange, String totalActualAmount,
                           String totalPaidAmount) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.personName = personName;
        this.contactNo = contactNo;
        this.noOfPersons = noOfPersons;
        this.childrenBelow15 = childrenBelow15;
        this.childrenAbove15 = childrenAbove15;
        this.noOfRooms = noOfRooms;
        this.campingTents = campingTents;
        this.generalRooms = generalRooms;
        this.dateRange = dateRange;
        this.totalActualAmount = totalActualAmount;
        this.totalPaidAmount = totalPaidAmount;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // This runs here, not before the dialog is shown, because getButton returns null until
        // then. Setting each button's own click listener also skips the dialog's automatic
        // dismiss, so the listeners decide when it closes.
        Button yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        yes.setOnClickListener(new SaveBookingClickListener(this));
        no.setOnClickListener(new BookingBackClickListener(this));
    }
}
