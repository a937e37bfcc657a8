/*
 * This receives a Firebase read of bookings and adds up the rooms, camping tents and general rooms
 * occupied on one date, counting pre-booked and checked-in bookings separately. It then builds and
 * shows an availability dialog. The constructor supplies the date, its display label and the
 * format used to parse each booking's check-out string. Either callback first dismisses the
 * progress dialog. Admin users also see booked totals; every user sees availability computed from
 * fixed capacities.
 */
package in.belralia.saputaratentcitymaster.activity;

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
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class RoomAvailabilityListener implements ValueEventListener {

    final DashboardActivity activity;
    /**
     * This format must match the stored check-out strings; a booking whose date fails to parse is
     * skipped.
     */
    final SimpleDateFormat dateFormat;
    /**
     * This date is compared in milliseconds with each booking's stored check-in millis and parsed
     * check-out time.
     */
    final Date date;
    /**
     * The label appears only in the admin summary text.
     */
    final String dateLabel;

    RoomAvailabilityListener(DashboardActivity activity, SimpleDateFormat dateFormat, Date date, String dateLabel) {
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.date = date;
        this.dateLabel = dateLabel;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissProgressDialog();
        int noOfBookedRooms = 0;
        int noOfBookedCamp = 0;
        int noOfBookedGenRooms = 0;

        int noOfCheckedInRooms = 0;
        int noOfCheckedInCamp = 0;
        int noOfCheckedInGenRooms = 0;

        // With no data at the path, every counter stays zero and the dialog reports full capacity.
        if (dataSnapshot.exists()) {
            for (DataSnapshot bookingSnapshot : dataSnapshot.getChildren()) {
                BookingModel model = bookingSnapshot.getValue(BookingModel.class);
                Date checkOutDate = null;
                try {
                    checkOutDate = dateFormat.parse(model.getCheckOutDate()); // From String to Date
                } catch (ParseException e) {
                    e.printStackTrace();
                    // Skipping here keeps a booking with an unreadable check-out date out of all
                    // totals.
                    continue;
                }
                // A stay covers check-in through the day before check-out, so check-out minus one
                // day is the last occupied day. Check-in on the 1st and check-out
                // on the 3rd counts the 1st and 2nd, not the 3rd.
                if (date.getTime() >= model.getCheckInDateInMillis() && date.getTime() <= (checkOutDate.getTime() - DateUtils.DAY_IN_MILLIS)) { //Book between date range
                    // Then check for booking status 'Pre-Booked', 'Checked-In'
                    if (model.getStatus().equalsIgnoreCase(activity.getString(R.string.BOOKING_STATUS_PRE_BOOK))) {

                        // Status is matched case-insensitively against string resources, so
                        // bookings with any other status add nothing.
                        noOfBookedRooms = noOfBookedRooms + model.getNoOfRooms();
                        noOfBookedCamp = noOfBookedCamp + model.getNoOfCampingTent();
                        noOfBookedGenRooms = noOfBookedGenRooms + model.getNoOfGeneralRooms();

                    } else if (model.getStatus().equalsIgnoreCase(activity.getString(R.string.BOOKING_STATUS_CHECKED_IN))) {
                        noOfCheckedInRooms = noOfCheckedInRooms + model.getNoOfRooms();
                        noOfCheckedInCamp = noOfCheckedInCamp + model.getNoOfCampingTent();
                        noOfCheckedInGenRooms = noOfCheckedInGenRooms + model.getNoOfGeneralRooms();
                    }
                }
            }
        }

        // Each total is pre-booked plus checked-in for one category: 3 pre-booked and 2 checked-in
        // rooms give 5.
        int totalBookedRooms = noOfBookedRooms + noOfCheckedInRooms;
        int totalBookedCamp = noOfBookedCamp + noOfCheckedInCamp;
        int totalBookedGenRooms = noOfBookedGenRooms + noOfCheckedInGenRooms;

        String bookedByStatus = "";

        String bookedSummary = "";

        ViewGroup viewGroup = activity.findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_room_availability_checking, viewGroup, false);

        //Initialize the UI components of the dialog
        TextView tvBookedRooms = dialogView.findViewById(R.id.tv_booked_rooms);
        TextView tvBookedRoomsByStatus = dialogView.findViewById(R.id.tv_booked_rooms_by_status);
        TextView tvPendingRooms = dialogView.findViewById(R.id.tv_pending_rooms);
        TextView tvPendingTentCamping = dialogView.findViewById(R.id.tv_pending_camping_tent);
        TextView tvPendingGeneralRooms = dialogView.findViewById(R.id.tv_pending_general_rooms);
        TextView tvHighlight = dialogView.findViewById(R.id.tv_highlight);

        // The admin flag comes from stored preferences and defaults to false, so without it the
        // booked summary is hidden.
        if (PrefsHelper.getBoolean("KEY_IS_ADMIN_USER", false)) {
            bookedSummary = "Hi, There are total ' " + totalBookedRooms + " ' Rooms/Cottage, ' " + totalBookedCamp + " ' Campings, ' " + totalBookedGenRooms + " ' General Rooms  booked for the date " + dateLabel + ".";
            bookedByStatus = "Total Booked Rooms : " + String.valueOf(noOfBookedRooms) + "\nTotal Checked-In Rooms : " + String.valueOf(noOfCheckedInRooms);
            tvBookedRooms.setText(bookedSummary);
            tvBookedRoomsByStatus.setText(bookedByStatus);
        } else {
            tvBookedRooms.setVisibility(View.GONE);
        }
        // The by-status line is hidden for every user, even after the admin branch has filled it.
        tvBookedRoomsByStatus.setVisibility(View.GONE);
        // Available counts are fixed capacities of 10, 15 and 2 minus the totals: 5 booked rooms
        // leave 10 - 5 = 5 shown.
        tvPendingRooms.setText("Available Rooms/Cottage : " + String.valueOf(10 - totalBookedRooms));
        tvPendingTentCamping.setText("Available Camping Tents : " + String.valueOf(15 - totalBookedCamp));
        tvPendingGeneralRooms.setText("Available General Rooms : " + String.valueOf(2 - totalBookedGenRooms));
        tvHighlight.setText("Please contact at Example Resort for Booking. Do hurry!!!");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("ROOM AVAILABILITY");
        alertDialogBuilder.setView(dialogView);
        // With a null listener the OK button just dismisses the dialog.
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.action_ok), null);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setOnShowListener(new RoomAvailabilityDialogShowListener(this, alertDialog));
        // Because the dialog cannot be cancelled, back presses and outside touches do not close
        // it, so OK is the way out.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On a failed read the progress dialog is still dismissed and the database error message
        // is shown instead of a dialog.
        AppUtils.dismissProgressDialog();
        Toast.makeText(activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
