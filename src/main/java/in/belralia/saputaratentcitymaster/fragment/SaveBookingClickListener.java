/*
 * Builds a BookingModel from the text captured by the confirmation dialog's form, then writes it
 * to the database. A new booking is stored under a freshly pushed key and goes on to NewBooking
 * listeners. An edit overwrites the fragment's loaded booking under its own key and goes on to
 * UpdateBooking listeners. Whether a booking is new is decided each time by whether the fragment
 * holds a bookingModel.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.view.View;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.text.ParseException;
import java.util.Date;

class SaveBookingClickListener implements View.OnClickListener {

    final BookingConfirmDialogShowListener form;

    SaveBookingClickListener(BookingConfirmDialogShowListener form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(form.fragment.getActivity())) {
            AppUtils.showProgressDialog(form.fragment.getActivity());
            BookingModel booking = new BookingModel();
            booking.setPersonName(form.personName);
            booking.setPersonContactNo(form.contactNo);
            // Integer.valueOf throws on non-numeric text, so every count field must hold digits by
            // the time this runs.
            booking.setNoOfPerson(Integer.valueOf(form.noOfPersons));
            booking.setNoOfChildrenBelow15(Integer.valueOf(form.childrenBelow15));
            booking.setNoOfChildrenAbove15(Integer.valueOf(form.childrenAbove15));
            booking.setNoOfRooms(Integer.valueOf(form.noOfRooms));
            booking.setNoOfCampingTent(Integer.valueOf(form.campingTents));
            booking.setNoOfGeneralRooms(Integer.valueOf(form.generalRooms));
            // The toggle's position selects the status: 0 is pre-book, 1 checked-in and 2
            // checked-out. Any other position leaves the status unset.
            switch (form.fragment.toggleFilter.getCheckedTogglePosition()) {
                case 0:
                    booking.setStatus(form.fragment.getActivity().getString(R.string.BOOKING_STATUS_PRE_BOOK));
                    break;
                case 1:
                    booking.setStatus(form.fragment.getActivity().getString(R.string.BOOKING_STATUS_CHECKED_IN));
                    break;
                case 2:
                    booking.setStatus(form.fragment.getActivity().getString(R.string.BOOKING_STATUS_CHECKED_OUT));
                    break;
            }

            // The range text must contain " To " between the two dates. Example: "10-05 To 12-05"
            // splits into check-in "10-05" and check-out "12-05", while text without the separator
            // makes dateParts[1] fail.
            String[] dateParts = form.dateRange.split(" To ");
            booking.setCheckInDate(dateParts[0]);
            booking.setCheckOutDate(dateParts[1]);
            Date checkInDate = null;
            Date checkOutDate = null;
            // A date that fails to parse keeps its raw text, but its millis and month-year fields
            // stay unset on the model.
            try {
                checkInDate = form.fragment.dateFormat.parse(dateParts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                checkOutDate = form.fragment.dateFormat.parse(dateParts[1]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (checkInDate != null) {
                booking.setCheckInDateInMillis(checkInDate.getTime());
                booking.setCheckInMonth_Year(form.fragment.monthFormat.format(checkInDate));
            }
            if (checkOutDate != null) {
                booking.setCheckOutDateInMillis(checkOutDate.getTime());
                booking.setCheckOutMonth_Year(form.fragment.monthFormat.format(checkOutDate));
            }
            // Amounts are stored as doubles parsed from the form's text, so they must be numeric
            // as well.
            booking.setTotalActualAmount(Double.valueOf(form.totalActualAmount));
            booking.setTotalPaidAmount(Double.valueOf(form.totalPaidAmount));

            String bookingNo;
            if (form.fragment.bookingModel == null) {
                // A new booking number joins the last four characters of the contact number to ten
                // random characters. Example: contact "9876543210" gives "3210" plus the random
                // part; a contact shorter than four characters makes substring throw.
                bookingNo = form.contactNo.substring(form.contactNo.length() - 4) + AppUtils.randomString(10);
            } else {
                bookingNo = form.fragment.bookingModel.getBookingNo();
            }
            booking.setBookingNo(bookingNo);
            // An edit keeps the original entry time, while the status update time is set to now on
            // every save.
            booking.setEntryDate(form.fragment.bookingModel == null ? System.currentTimeMillis() :
                    form.fragment.bookingModel.getEntryDate());
            booking.setStatusUpdateDateInMillis(System.currentTimeMillis());


            if (form.fragment.bookingModel == null) {
                // The pushed key is the node's only identifier; the model does not get a key set
                // before the write.
                String key = form.fragment.databaseReference.push().getKey();
                form.fragment.databaseReference.child(key)
                        .setValue(booking)
                        .addOnSuccessListener(new NewBookingSuccessListener(this, booking))
                        .addOnFailureListener(new NewBookingFailureListener(this));
            } else {
                form.fragment.databaseReference.child(form.fragment.bookingModel.getKey())
                        .setValue(booking)
                        .addOnSuccessListener(new UpdateBookingSuccessListener(this, booking))
                        .addOnFailureListener(new UpdateBookingFailureListener(this));
            }
        } else {
            // Without a network nothing is saved, and the confirmation dialog stays open.
            AppUtils.showConnectionError(form.fragment.getActivity());
        }
    }
}
