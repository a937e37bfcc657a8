/*
 * Counts the bookings that cover one chosen date and shows how many cottages, camping tents and
 * general rooms remain, both in a dialog and in three text fields on the fragment. The booking
 * list arrives as one database snapshot whose children each map to a BookingModel. Check-out text
 * is parsed with the fragment's dateFormat. The totals are subtracted from fixed capacities. The
 * dialog's OK button is wired later by AvailabilityDialogShowListener once the dialog is shown.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.text.ParseException;
import java.util.Date;

class AvailabilityListener implements ValueEventListener {

    /**
     * Supplies the date format, the string resources, the host activity and the three
     * pending-count text fields this listener writes into.
     */
    final BookingFragment fragment;
    /**
     * The day being checked, compared as epoch milliseconds against each booking's stored check-in
     * millis and parsed check-out date.
     */
    final Date date;
    /**
     * Only used to name the date in the dialog's message.
     */
    final String dateLabel;

    AvailabilityListener(BookingFragment fragment, Date date, String dateLabel) {
        this.fragment = fragment;
        this.date = date;
        this.dateLabel = dateLabel;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The progress dialog is closed first, before any counting or dialog building. A fragment
        // that has left its screen by then shows nothing.
        AppUtils.dismissProgressDialog();
        if (fragment.getActivity() == null)
            return;
        // Only bookings whose status matches pre-book or checked-in, ignoring case, add to these
        // sums. Any other status is skipped, as is any booking outside the date, so an empty
        // snapshot leaves every count at zero.
        int bookedPreBookRooms = 0, bookedCheckedInRooms = 0;
        int bookedPreBookCampingTent = 0, bookedCheckedInCampingTent = 0;
        int bookedPreBookGeneralRooms = 0, bookedCheckedInGeneralRooms = 0;
        if (dataSnapshot.exists()) {
            Iterable<DataSnapshot> dataSnapshots = dataSnapshot.getChildren();
            for (DataSnapshot snapshot : dataSnapshots) {
                BookingModel bookingModel = snapshot.getValue(BookingModel.class);
                Date checkOutDate = null;
                try {
                    // A booking whose check-out text does not parse is left out of every count
                    // rather than ending the loop.
                    checkOutDate = fragment.dateFormat.parse(bookingModel.getCheckOutDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                    continue;
                }
                // A booking covers the date from its check-in instant up to one day before
                // check-out, so the check-out day itself stays free. Example: check-in on day 10 and
                // check-out on day 12 counts days 10 and 11 only.
                if (date.getTime() >= bookingModel.getCheckInDateInMillis()
                        && date.getTime() <= checkOutDate.getTime() - DateUtils.DAY_IN_MILLIS) {
                    if (bookingModel.getStatus().equalsIgnoreCase(fragment.getString(R.string.BOOKING_STATUS_PRE_BOOK))) {
                        bookedPreBookRooms = bookedPreBookRooms + bookingModel.getNoOfRooms();
                        bookedPreBookCampingTent = bookedPreBookCampingTent + bookingModel.getNoOfCampingTent();
                        bookedPreBookGeneralRooms = bookedPreBookGeneralRooms + bookingModel.getNoOfGeneralRooms();
                    } else if (bookingModel.getStatus().equalsIgnoreCase(fragment.getString(R.string.BOOKING_STATUS_CHECKED_IN))) {
                        bookedCheckedInRooms = bookedCheckedInRooms + bookingModel.getNoOfRooms();
                        bookedCheckedInCampingTent = bookedCheckedInCampingTent + bookingModel.getNoOfCampingTent();
                        bookedCheckedInGeneralRooms = bookedCheckedInGeneralRooms + bookingModel.getNoOfGeneralRooms();
                    }
                }
            }
        }
        // Pre-booked and checked-in units together make the booked figure that is subtracted from
        // capacity below.
        int totalBooked = bookedPreBookRooms + bookedCheckedInRooms;
        int totalBookedCampingTent = bookedPreBookCampingTent + bookedCheckedInCampingTent;
        int totalBookedGeneralRooms = bookedPreBookGeneralRooms + bookedCheckedInGeneralRooms;

        // Get the content view of the activity.
        ViewGroup container = fragment.getActivity().findViewById(android.R.id.content);
        // Inflate the room availability layout
        final View dialogView = LayoutInflater.from(fragment.getActivity())
                .inflate(R.layout.dialog_room_availability_checking, container, false);
        // get the views
        final TextView bookedText = dialogView.findViewById(R.id.tv_booked_rooms);
        final TextView bookedByStatusText = dialogView.findViewById(R.id.tv_booked_rooms_by_status);
        final TextView availableRoomsText = dialogView.findViewById(R.id.tv_pending_rooms);
        final TextView availableCampingTentText = dialogView.findViewById(R.id.tv_pending_camping_tent);
        final TextView availableGeneralRoomsText = dialogView.findViewById(R.id.tv_pending_general_rooms);
        final TextView highlightText = dialogView.findViewById(R.id.tv_highlight);

        bookedText.setText("Hi, There are total '" + " " + totalBooked + " " + "' Rooms/Cottage, '" + " "
                + totalBookedCampingTent + " "
                + "' Campings, '" + " " + totalBookedGeneralRooms + " "
                + "' General Rooms " + " booked for the date " + dateLabel + ".");

        // This per-status breakdown is filled in but then hidden, so the dialog shows only the
        // combined totals.
        bookedByStatusText.setText("Total Booked Rooms : " + String.valueOf(bookedPreBookRooms)
                + "\nTotal Checked-In Rooms : "
                + String.valueOf(bookedCheckedInRooms));

        bookedByStatusText.setVisibility(View.GONE);

        // capacity: 10 cottages, 15 camping tents, 2 general rooms
        final int pendingRooms = 10 - totalBooked;
        // Example: 12 tents booked leaves 15 - 12 = 3. When bookings exceed capacity, the negative
        // result is shown as it is.
        final int pendingCampingTent = 15 - totalBookedCampingTent;
        final int pendingGeneralRooms = 2 - totalBookedGeneralRooms;

        availableRoomsText.setText("Available Rooms/Cottage : " + String.valueOf(pendingRooms));
        availableCampingTentText.setText("Available Camping Tents : " + String.valueOf(pendingCampingTent));
        availableGeneralRoomsText.setText("Available General Rooms : " + String.valueOf(pendingGeneralRooms));
        highlightText.setText("Please contact at Hillview Camp for Booking. Do hurry!!!");

        // Writing the counts to the fragment as well keeps them visible on the form after the
        // dialog is closed.
        fragment.pendingRoomsText.setText("Cottages : " + String.valueOf(pendingRooms));
        fragment.pendingCampingText.setText("Camping Tents : " + String.valueOf(pendingCampingTent));
        fragment.pendingGeneralText.setText("General Rooms : " + String.valueOf(pendingGeneralRooms));

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("ROOM AVAILABILITY");
        builder.setView(dialogView);
        // A null listener here, together with the show listener, lets the OK button's own click
        // handler decide how the dialog closes.
        builder.setPositiveButton(fragment.getString(R.string.action_ok), null);
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        // the OK button dismisses the dialog through its own click listener
        dialog.setOnShowListener(new AvailabilityDialogShowListener(this, dialog));
        // Back presses and outside touches are ignored, so OK is the only way out.
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // The progress dialog is closed on a read error too; the error message is toasted only
        // while the fragment still has an activity.
        AppUtils.dismissProgressDialog();
        if (fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
