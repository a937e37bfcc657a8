/*
 * Edits one booking: it fills a form from a BookingModel passed in the arguments under
 * "BookingModel", or starts blank for a new booking, then reads and checks the form before asking
 * for confirmation. A three-position toggle carries the status (0 pre-book, 1 checked in, 2
 * checked out) and decides the confirmation title and the SMS wording. Dates come from a range
 * picker through onDateSet(...), and a separate single-date picker leads to
 * checkAvailabilityForDate(...), which queries the "Booking Details" node. Every dialog is built
 * with null button handlers and given a show listener that receives this fragment.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BookingFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Null means a new booking; setupViews() sets it from the arguments when a booking is opened
     * for editing, and whether it is set decides if the cancel button is shown.
     */
    BookingModel bookingModel = null;
    /**
     * Parses the day/month/year text built in onDateSet(...) and passed to
     * checkAvailabilityForDate(...); parsing accepts a single-digit day and month, so text without
     * leading zeros still parses.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM_yyyy", Locale.US);
    /**
     * Set by showSmsDialog(...); if the status matches none of the three known values, the text
     * from the previous call (empty at first) is kept.
     */
    String smsText = "";

    /**
     * Views
     */
    ToggleSwitch toggleFilter;

    /**
     * Count fields: submitBooking() reads blank text as 0 and parses other text with
     * Integer.valueOf, so these must hold digits only.
     */
    EditText personNameField;
    EditText contactNoField;
    EditText noOfPersonsField;
    EditText childrenBelow15Field;
    EditText childrenAbove15Field;
    EditText noOfRoomsField;
    EditText campingTentField;
    EditText generalRoomsField;
    TextView dateText;

    /**
     * Amount fields, parsed with Double.valueOf in submitBooking(); the pending field is filled as
     * actual minus paid when a booking is loaded.
     */
    EditText totalActualAmountField;
    EditText totalPaidAmountField;
    EditText totalPendingAmountField;

    TextView pendingRoomsText;
    TextView pendingCampingText;
    TextView pendingGeneralText;

    /**
     * Points at the "Booking Details" node; assigned in setupViews() before any query can run.
     */
    DatabaseReference databaseReference;

    /**
     * Must run before any click or date callback, since it assigns every view field those handlers
     * read; the booking argument is read first because the prefill below depends on it.
     */
    private void setupViews(View view) {
        Bundle args = getArguments();
        if (args != null) {
            bookingModel = (BookingModel) args.getSerializable("BookingModel");
        }

        databaseReference = FirebaseDatabase.getInstance().getReference("Booking Details");

        toggleFilter = view.findViewById(R.id.toggle_filter);

        personNameField = view.findViewById(R.id.et_person_name);
        contactNoField = view.findViewById(R.id.et_person_contact_no);
        ImageView callToContactNo = view.findViewById(R.id.iv_call_to_contact_no);
        noOfPersonsField = view.findViewById(R.id.et_no_of_persons);
        childrenBelow15Field = view.findViewById(R.id.et_no_of_children_below_15);
        childrenAbove15Field = view.findViewById(R.id.et_no_of_children_above_15);
        noOfRoomsField = view.findViewById(R.id.et_no_of_rooms);
        campingTentField = view.findViewById(R.id.et_no_of_camping_tent);
        generalRoomsField = view.findViewById(R.id.et_no_of_general_rooms);
        dateText = view.findViewById(R.id.tv_check_in_out_date);

        totalActualAmountField = view.findViewById(R.id.et_total_actual_amount);
        totalPaidAmountField = view.findViewById(R.id.et_total_paid_amount);
        totalPendingAmountField = view.findViewById(R.id.et_total_pending_amount);

        pendingRoomsText = view.findViewById(R.id.tv_resulting_pending_rooms);
        pendingCampingText = view.findViewById(R.id.tv_resulting_pending_camping_tent);
        pendingGeneralText = view.findViewById(R.id.tv_resulting_pending_general_rooms);

        FloatingActionButton bookingFAB = view.findViewById(R.id.fab_do_booking);
        FloatingActionButton bookingCancelFAB = view.findViewById(R.id.fab_cancel_booking);
        Button checkRoomAvailabilityBtn = view.findViewById(R.id.btn_check_room_availability);

        // Edit mode: the toggle position follows the stored status, compared without case; a
        // status matching none of the three leaves the toggle at its default position.
        if (bookingModel != null) {
            if (bookingModel.getStatus().equalsIgnoreCase(getString(R.string.BOOKING_STATUS_PRE_BOOK))) {
                toggleFilter.setCheckedTogglePosition(0);
            } else if (bookingModel.getStatus().equalsIgnoreCase(getString(R.string.BOOKING_STATUS_CHECKED_IN))) {
                toggleFilter.setCheckedTogglePosition(1);
            } else if (bookingModel.getStatus().equalsIgnoreCase(getString(R.string.BOOKING_STATUS_CHECKED_OUT))) {
                toggleFilter.setCheckedTogglePosition(2);
            }
            personNameField.setText(bookingModel.getPersonName());
            contactNoField.setText(bookingModel.getPersonContactNo());
            noOfPersonsField.setText(String.valueOf(bookingModel.getNoOfPerson()));
            childrenBelow15Field.setText(String.valueOf(bookingModel.getNoOfChildrenBelow15()));
            childrenAbove15Field.setText(String.valueOf(bookingModel.getNoOfChildrenAbove15()));
            noOfRoomsField.setText(String.valueOf(bookingModel.getNoOfRooms()));
            campingTentField.setText(String.valueOf(bookingModel.getNoOfCampingTent()));
            generalRoomsField.setText(String.valueOf(bookingModel.getNoOfGeneralRooms()));
            dateText.setText(bookingModel.getCheckInDate() + " To " + bookingModel.getCheckOutDate());
            totalActualAmountField.setText(String.valueOf(bookingModel.getTotalActualAmount()));
            totalPaidAmountField.setText(String.valueOf(bookingModel.getTotalPaidAmount()));
            // Pending is derived, not read from the model: for example, an actual amount of 5000
            // and a paid amount of 2000 show 3000.
            totalPendingAmountField.setText(String.valueOf(bookingModel.getTotalActualAmount() - bookingModel.getTotalPaidAmount()));
            bookingCancelFAB.show();
        } else {
            bookingCancelFAB.hide();
        }

        // The watchers are attached after the prefill, so the setText calls above do not trigger
        // them.
        totalActualAmountField.addTextChangedListener(new TotalAmountWatcher(this));
        totalPaidAmountField.addTextChangedListener(new PaidAmountWatcher(this));

        personNameField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // All five clickable views share onClick(...), which tells them apart by id.
        callToContactNo.setOnClickListener(this);
        dateText.setOnClickListener(this);
        bookingFAB.setOnClickListener(this);
        bookingCancelFAB.setOnClickListener(this);
        checkRoomAvailabilityBtn.setOnClickListener(this);
    }

    /**
     * Builds the message text from the booking status and shows it in a non-cancelable dialog
     * whose show listener receives the dialog and the booking. Example: 2 persons, 1 child below
     * 15 and 1 above 15 give totalPersons 4 and totalChildren 2.
     */
    void showSmsDialog(BookingModel bookingModel) {
        final int totalPersons = bookingModel.getNoOfPerson() + bookingModel.getNoOfChildrenBelow15() + bookingModel.getNoOfChildrenAbove15();
        final int totalChildren = bookingModel.getNoOfChildrenBelow15() + bookingModel.getNoOfChildrenAbove15();
        if (bookingModel.getStatus().equalsIgnoreCase(getString(R.string.BOOKING_STATUS_PRE_BOOK))) {
            smsText = "Hi " + bookingModel.getPersonName() + "," +
                    "You have booked hotel with your " + totalPersons + " family members (" + bookingModel.getNoOfPerson() + " Persons + " + totalChildren + " Child + " + bookingModel.getNoOfRooms() + " Rooms)" +
                    " for the date " + bookingModel.getCheckInDate() + " to " + bookingModel.getCheckOutDate() +
                    " at PINE CAMP." +
                    "We look forward to welcoming you at the PINE CAMP." +
                    "\n(Booking No : " + bookingModel.getBookingNo() + ")";
            smsText = smsText + "\n\nFind Application : https://app.example/download";
        } else if (bookingModel.getStatus().equalsIgnoreCase(getString(R.string.BOOKING_STATUS_CHECKED_IN))) {
            smsText = "Hi " + bookingModel.getPersonName() + "," +
                    "You have done checked-in in hotel with your " + totalPersons + " family members (" + bookingModel.getNoOfPerson() + " Persons + " + totalChildren + " Child + " + bookingModel.getNoOfRooms() + " Rooms)" +
                    " for the date " + bookingModel.getCheckInDate() + " to " + bookingModel.getCheckOutDate() +
                    " at PINE CAMP." +
                    "Have a good day." +
                    "\n(Booking No : " + bookingModel.getBookingNo() + ")";
            smsText = smsText + "\n\nFind Application : https://app.example/download";
        } else if (bookingModel.getStatus().equalsIgnoreCase(getString(R.string.BOOKING_STATUS_CHECKED_OUT))) {
            // The check-out text leaves out the dates and the booking number that the other two
            // messages include.
            smsText = "Hi " + bookingModel.getPersonName() + "," +
                    "You have done checked-out with your " + totalPersons + " family members (" + bookingModel.getNoOfPerson() + " Persons + " + totalChildren + " Child + " + bookingModel.getNoOfRooms() + " Rooms)" +
                    " from PINE CAMP." +
                    "We look forward to seeing you again!";
            smsText = smsText + "\n\nFind Application : https://app.example/download";
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("SMS Text");
        builder.setMessage(smsText);
        builder.setPositiveButton("Send Message", null); //Set to null. We override the onclick
        builder.setNegativeButton("Go Back", null);

        final androidx.appcompat.app.AlertDialog messageDialog = builder.create();
        // Handing the dialog itself to the show listener lets it reach the buttons, which exist
        // only after the dialog is shown.
        messageDialog.setOnShowListener(new SmsDialogShowListener(this, messageDialog, bookingModel));
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    /**
     * Parses the picked date and, if a network is available, shows a progress dialog and runs one
     * read of bookings by status; AvailabilityListener receives both the parsed date and the
     * original text.
     */
    final void checkAvailabilityForDate(final String bookingDate) {
        Date date;
        try {
            // Unparseable input leaves date null. Only a toast is shown and no query is sent.
            date = dateFormat.parse(bookingDate);
        } catch (ParseException e) {
            date = null;
            e.printStackTrace();
        }
        if (date != null) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                AppUtils.showProgressDialog(getActivity());
                // startAt/endAt on status is a string range, so the read returns every booking
                // whose status sorts between the pre-book and checked-in strings, both ends
                // included; a single-value listener fires once only.
                databaseReference
                        .orderByChild("status")
                        .startAt(getString(R.string.BOOKING_STATUS_PRE_BOOK))
                        .endAt(getString(R.string.BOOKING_STATUS_CHECKED_IN))
                        .addListenerForSingleValueEvent(new AvailabilityListener(this, date, bookingDate));
            } else {
                AppUtils.showConnectionError(getActivity());
            }
        } else {
            Toast.makeText(getActivity(), "Date parsing issue.Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-cancelable yes/no prompt, so it closes only through its buttons;
     * CancelDialogShowListener receives this fragment and the dialog.
     */
    private void showCancelDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Booking Cancellation");
        builder.setMessage("Are you sure to do cancel booking?");
        builder.setPositiveButton("Yes", null); //Set to null. We override the onclick
        builder.setNegativeButton("No", null);

        final androidx.appcompat.app.AlertDialog cancelDialog = builder.create();
        cancelDialog.setOnShowListener(new CancelDialogShowListener(this, cancelDialog));
        cancelDialog.setCancelable(false);
        cancelDialog.show();
    }

    /**
     * Reads every field trimmed and turns blank counts and amounts into "0"; the checks below run
     * in order, and the first that fails shows an alert and stops, so each press shows at most one
     * message.
     */
    private void submitBooking() {
        String personName = personNameField.getText().toString().trim();
        String contactNo = contactNoField.getText().toString().trim();
        String noOfPersons = (noOfPersonsField.getText().toString().trim().length() == 0 ? "0" : noOfPersonsField.getText().toString().trim());
        String noOfChildrenBelow15 = (childrenBelow15Field.getText().toString().trim().length() == 0 ? "0" : childrenBelow15Field.getText().toString().trim());
        String noOfChildrenAbove15 = (childrenAbove15Field.getText().toString().trim().length() == 0 ? "0" : childrenAbove15Field.getText().toString().trim());
        String noOfRooms = (noOfRoomsField.getText().toString().trim().length() == 0 ? "0" : noOfRoomsField.getText().toString().trim());
        String noOfCampingTent = (campingTentField.getText().toString().trim().length() == 0 ? "0" : campingTentField.getText().toString().trim());
        String noOfGeneralRooms = (generalRoomsField.getText().toString().trim().length() == 0 ? "0" : generalRoomsField.getText().toString().trim());
        String dateRange = dateText.getText().toString().trim();
        String totActualAmount = (totalActualAmountField.getText().toString().trim().length() == 0 ? "0" : totalActualAmountField.getText().toString().trim());
        String totPaidAmount = (totalPaidAmountField.getText().toString().trim().length() == 0 ? "0" : totalPaidAmountField.getText().toString().trim());
        String totActualPendingAmount = (totalPendingAmountField.getText().toString().trim().length() == 0 ? "0" : totalPendingAmountField.getText().toString().trim());

        if (personName.length() == 0) {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "Please enter person name." , getString(R.string.action_ok));
        } else if (contactNo.length() == 0) {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "Please enter person's contact number." , getString(R.string.action_ok));
        } else if (contactNo.length() < 10) {
            // Reached when the trimmed number is shorter than ten characters; the characters
            // themselves are not checked to be digits.
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "Please enter valid contact number." , getString(R.string.action_ok));
        } else if (Integer.valueOf(noOfPersons) <= 0 && Integer.valueOf(noOfChildrenBelow15) <= 0 && Integer.valueOf(noOfChildrenAbove15) <= 0) {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "Please enter no of persons." , getString(R.string.action_ok));
        } else if (Integer.valueOf(noOfRooms) <= 0 && Integer.valueOf(noOfGeneralRooms) <= 0 && Integer.valueOf(noOfCampingTent) <= 0) {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "Please enter valid no of rooms." , getString(R.string.action_ok));
        } else if (dateRange.equalsIgnoreCase(getActivity().getString(R.string.label_tap_to_select_date))) {
            // The date range counts as unset while the text still equals the tap-to-select
            // placeholder label.
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "Please select Check In / Out date." , getString(R.string.action_ok));
        } else if (Double.valueOf(totActualAmount) == 0) {
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "Please enter actual amount that customer needs to pay for hotel." , getString(R.string.action_ok));
        } else {
            // Check-out goes ahead only when the pending field reads zero: "0", "0.0" or blank all
            // pass, while "500" stops here with an alert.
            if (toggleFilter.getCheckedTogglePosition() == 2) {
                if (Double.valueOf(totActualPendingAmount) != 0) {
                    AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                            "Seems some amount '" + totActualPendingAmount + "' still pending to pay from customer.Please take shown amount.", getString(R.string.action_ok));
                    return;
                }
            }
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
            String confirmationMessage = "";
            // Sets the title and message from the toggle position; a position outside 0 to 2
            // leaves both empty.
            switch (toggleFilter.getCheckedTogglePosition()) {
                case 0:
                    builder.setTitle("Booking confirmation");
                    confirmationMessage = "Hope you have verified all the entered details.\n\nAre you sure to do booking?";
                    builder.setMessage(confirmationMessage);
                    break;

                case 1:
                    builder.setTitle("Check-In confirmation");
                    confirmationMessage = "Are you sure to do Check-In?";
                    builder.setMessage(confirmationMessage);
                    break;

                case 2:
                    builder.setTitle("Check-Out confirmation");
                    confirmationMessage = "Are you sure to do Check-Out?";
                    builder.setMessage(confirmationMessage);
                    break;
            }
            builder.setPositiveButton("Yes", null); //Set to null. We override the onclick
            builder.setNegativeButton("No", null);

            final androidx.appcompat.app.AlertDialog bookingConfirmDialog = builder.create();
            // The field values read above are handed to the listener as strings; the pending
            // amount is not among them.
            bookingConfirmDialog.setOnShowListener(new BookingConfirmDialogShowListener(this, bookingConfirmDialog,
                    personName, contactNo, noOfPersons, noOfChildrenBelow15, noOfChildrenAbove15,
                    noOfRooms, noOfCampingTent, noOfGeneralRooms, dateRange, totActualAmount, totPaidAmount));
            bookingConfirmDialog.setCancelable(false);
            bookingConfirmDialog.show();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day, int yearEnd, int monthEnd, int dayEnd) {
        // Picker months are zero-based, hence the +1; no leading zeros are added, so the text
        // takes the form 5/3/yyyy, which dateFormat still parses.
        String fromDate = day + "/" + (month + 1) + "/" + year;
        String toDate = dayEnd + "/" + (monthEnd + 1) + "/" + yearEnd;
        Date startDate = null, endDate = null;
        try {
            startDate = dateFormat.parse(fromDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        try {
            endDate = dateFormat.parse(toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Equal dates pass, so a same-day range is accepted; a range from day 10 back to day 8 of
        // the same month gives compareTo > 0, shows the alert and leaves the text unchanged.
        if (startDate.compareTo(endDate) > 0) {//Check From date should not be greater than To date
            AppUtils.showAlertDialog(getActivity(), getString(R.string.title_alert),
                    "To date is always greater than From date." , getString(R.string.action_ok));
        } else {
            dateText.setText(fromDate + " To " + toDate);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed fall to the default case and do nothing.
        switch (v.getId()) {
            case R.id.tv_check_in_out_date:
                Calendar now = Calendar.getInstance();
                // The range picker opens on today. Its result comes back through onDateSet(...) above.
                DatePickerDialog rangePickerDialog = DatePickerDialog.newInstance(
                        BookingFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                rangePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;

            case R.id.fab_do_booking:
                submitBooking();
                break;

            case R.id.fab_cancel_booking:
                showCancelDialog();
                break;

            case R.id.btn_check_room_availability:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                // Single-date picker for the availability check, starting on today.
                // AvailabilityDateSetListener gets the chosen date.
                android.app.DatePickerDialog availabilityDatePicker = new android.app.DatePickerDialog(getActivity(), new AvailabilityDateSetListener(this), year, month, dayOfMonth);
                availabilityDatePicker.show();
                break;

            case R.id.iv_call_to_contact_no:
                // Unlike in submitBooking(), this text is not trimmed, and it must be exactly ten
                // characters long before the number is dialed.
                String contactNo = contactNoField.getText().toString();
                if (contactNo.length() == 10) {
                    AppUtils.dialPhone(getActivity(), contactNo);
                } else {
                    Toast.makeText(getActivity(), "Please enter valid contact number.", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_booking, container, false);
        setupViews(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this request code is handled; a grant does not resend the SMS, so the user is asked
        // to press the button again.
        if (requestCode == 95) {
            String msg;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                msg = "Permission granted.Please press SEND MESSAGE button again.";
            } else {
                msg = "SMS permission failed. please try again.";
            }
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
