/*
 * Exercises the booking form, the history list and the manual search screen against the Booking
 * Details node, which is seeded with saveBooking or filled through the form. Forms are driven
 * field by field with type and fill, and dates through either the range-picker fragment or the
 * platform DatePickerDialog. Each save opens an AlertDialog that is read through latestDialog.
 * storedBookings reads the node back after idling, in push-key order, so get(0) is the first
 * booking saved. The last test closes screens while replies are still queued, to check that late
 * callbacks do not hit a destroyed activity.
 */
package in.belralia.saputaratentcitymaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.AppTestCase;
import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.BookingModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Taking, listing, searching, editing and cancelling bookings on the admin screens.
 */
public class BookingTest extends AppTestCase {

    private static List<BookingModel> storedBookings() {
        final List<BookingModel> bookings = new ArrayList<>();
        // One-shot read of every booking. The idle below delivers it, so the list is complete when
        // returned, or empty if the read is cancelled.
        FirebaseDatabase.getInstance().getReference("Booking Details").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    BookingModel booking = child.getValue(BookingModel.class);
                    // The key is taken from the snapshot's position rather than the record, so the
                    // edit test compares where each record is really stored.
                    booking.setKey(child.getKey());
                    bookings.add(booking);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return bookings;
    }

    /**
     * setText fires the field's text watchers, which is how the pending-amount test sees the total
     * recompute after each call.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void fill(View form, String name, String contact, String persons, String rooms, String actual, String paid) {
        type(form, R.id.et_person_name, name);
        type(form, R.id.et_person_contact_no, contact);
        type(form, R.id.et_no_of_persons, persons);
        type(form, R.id.et_no_of_rooms, rooms);
        type(form, R.id.et_total_actual_amount, actual);
        type(form, R.id.et_total_paid_amount, paid);
    }

    private static void collectPickers(View view, List<DatePicker> pickers) {
        // pickRange relies on this depth-first order putting the from picker before the to picker.
        if (view instanceof DatePicker) {
            pickers.add((DatePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** Taps the date text and picks the range in the range picker (months 0-based). */
    private static void pickRange(Activity activity, View form, int fromDay, int fromMonth, int toDay, int toMonth) {
        click(form.findViewById(R.id.tv_check_in_out_date));
        // The range picker is a platform fragment tagged Datepickerdialog, found through the
        // activity's fragment manager so its view can be searched.
        View picker = activity.getFragmentManager().findFragmentByTag("Datepickerdialog").getView();
        List<DatePicker> pickers = new ArrayList<>();
        collectPickers(picker, pickers);
        // The year is fixed at 2030. Months are 0-based, so day 10 with month 0 becomes
        // "10/1/2030" in the saved booking, without zero padding.
        pickers.get(0).updateDate(2030, fromMonth, fromDay);
        pickers.get(1).updateDate(2030, toMonth, toDay);
        // clickText climbs from the OK text to whichever ancestor handles the click.
        clickText(picker, "OK");
    }

    private static String alertText() {
        // Validation errors appear as the message of the latest AlertDialog and are read from the
        // platform message view.
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static AlertDialog save(View form) {
        // Every save, valid or not, answers with a dialog: either a validation message or a
        // confirmation.
        click(form.findViewById(R.id.fab_do_booking));
        return (AlertDialog) latestDialog();
    }

    @Test
    public void newBookingIsSavedAndOffersTheSmsText() {
        BookingActivity activity = start(BookingActivity.class);
        View form = activity.findViewById(R.id.fl_container);
        // A new booking has nothing to cancel, so the cancel button is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.fab_cancel_booking).getVisibility());
        fill(form, "asha rao", "9876543210", "2", "1", "5000", "1500");
        pickRange(activity, form, 10, 0, 12, 0);
        AlertDialog confirm = save(form);
        findText(confirm.getWindow().getDecorView(), "Are you sure to do booking?");
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        BookingModel saved = storedBookings().get(0);
        assertEquals("Booked", saved.getStatus());
        assertEquals("10/1/2030", saved.getCheckInDate());
        // 5000 actual minus 1500 paid leaves 3500 pending.
        assertEquals(3500.0, saved.getTotalActualAmount() - saved.getTotalPaidAmount(), 0);
        // The number starts with the contact's last four digits, 3210, and ends in ten more
        // capitals or digits, so it cannot be predicted whole and is read back from storage.
        assertTrue(saved.getBookingNo().matches("3210[A-Z0-9]{10}"));

        AlertDialog sms = (AlertDialog) latestDialog();
        // The SMS text uses the name in capitals even though it was typed in lower case.
        findText(sms.getWindow().getDecorView(), "Hi ASHA RAO,You have booked hotel");
        findText(sms.getWindow().getDecorView(), "(Booking No : " + saved.getBookingNo() + ")");
        Intent sendTo = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto: 9876543210"));
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new android.content.pm.ActivityInfo();
        smsApp.activityInfo.packageName = "sms.app";
        smsApp.activityInfo.name = "Sms";
        // Registers an app for this smsto intent so that the SENDTO sent by the positive button
        // has a handler to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(sendTo, smsApp);
        click(sms.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(nextStarted().getStringExtra("sms_body").startsWith("Hi ASHA RAO"));
        click(sms.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formChecksStopAtTheFirstMissingValue() {
        BookingActivity activity = start(BookingActivity.class);
        View form = activity.findViewById(R.id.fl_container);
        // An empty form stops at the name, the first check.
        save(form);
        assertEquals("Please enter person name.", alertText());
        // Contact 98765 is too short, persons and rooms are empty and actual is 0, so each later
        // check has something to refuse.
        fill(form, "Asha", "98765", "", "", "0", "");
        save(form);
        assertEquals("Please enter valid contact number.", alertText());
        type(form, R.id.et_person_contact_no, "9876543210");
        save(form);
        assertEquals("Please enter no of persons.", alertText());
        // Filling children below 15 instead of persons is enough to pass the persons check.
        type(form, R.id.et_no_of_children_below_15, "1");
        save(form);
        assertEquals("Please enter valid no of rooms.", alertText());
        // Likewise, a camping-tent count alone passes the rooms check.
        type(form, R.id.et_no_of_camping_tent, "1");
        save(form);
        assertEquals("Please select Check In / Out date.", alertText());
        // A to date before the from date is refused as soon as the range is picked, without
        // pressing save.
        pickRange(activity, form, 12, 0, 10, 0);
        assertEquals("To date is always greater than From date.", alertText());
        // The same day for both ends is accepted.
        pickRange(activity, form, 10, 0, 10, 0);
        save(form);
        // An actual amount of 0 counts as missing.
        assertEquals("Please enter actual amount that customer needs to pay for hotel.", alertText());
        type(form, R.id.et_total_actual_amount, "5000");
        type(form, R.id.et_total_paid_amount, "4500");
        clickText(form.findViewById(R.id.toggle_filter), "Checked-Out");
        save(form);
        // Checked-Out with 5000 actual and 4500 paid leaves 500.0 unpaid, and the form refuses
        // that status while money is owed.
        assertTrue(alertText().startsWith("Seems some amount '500.0' still pending"));
        // No attempt got past validation, so nothing was written.
        assertTrue(storedBookings().isEmpty());
    }

    @Test
    public void pendingAmountFollowsActualAndPaid() {
        BookingActivity activity = start(BookingActivity.class);
        View form = activity.findViewById(R.id.fl_container);
        TextView pending = form.findViewById(R.id.et_total_pending_amount);
        type(form, R.id.et_total_actual_amount, "5000");
        type(form, R.id.et_total_paid_amount, "1500");
        // The computed pending amount is a double, hence the trailing .0.
        assertEquals("3500.0", pending.getText().toString());
        type(form, R.id.et_total_paid_amount, "");
        // With paid empty, pending shows the actual amount's text unchanged rather than a computed
        // value.
        assertEquals("5000", pending.getText().toString());
        type(form, R.id.et_total_paid_amount, "200");
        type(form, R.id.et_total_actual_amount, "");
        // Clearing actual resets both pending and paid to 0.
        assertEquals("0", pending.getText().toString());
        assertEquals("0", ((TextView) form.findViewById(R.id.et_total_paid_amount)).getText().toString());
        // Paid typed before the actual amount: the empty actual amount counts as zero.
        type(form, R.id.et_total_paid_amount, "300");
        assertEquals("-300.0", pending.getText().toString());
    }

    @Test
    public void formChecksRoomsLeftForADate() throws Exception {
        // One booking of 3 rooms and one tent covers 10 to 12 January, and the check for 11
        // January falls inside it.
        saveBooking("Asha", "9876543210", "Booked", "10/1/2030", "12/1/2030", 3);
        BookingActivity activity = start(BookingActivity.class);
        View form = activity.findViewById(R.id.fl_container);
        click(form.findViewById(R.id.btn_check_room_availability));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(2030, 0, 11);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        findText(latestDialog().getWindow().getDecorView(), "booked for the date 11/1/2030");
        // 3 booked rooms leave 7 and 1 booked tent leaves 14, so these figures start from 10
        // cottages and 15 tents.
        assertEquals("Cottages : 7", ((TextView) form.findViewById(R.id.tv_resulting_pending_rooms)).getText().toString());
        assertEquals("Camping Tents : 14", ((TextView) form.findViewById(R.id.tv_resulting_pending_camping_tent)).getText().toString());
    }

    @Test
    public void historyListsByStatusFiltersAndEditsUnderTheSameKey() throws Exception {
        BookingModel asha = saveBooking("Asha", "9876543210", "Booked", "10/1/2030", "12/1/2030", 3);
        saveBooking("Dev", "9876522222", "Booked", "11/1/2030", "13/1/2030", 1);
        saveBooking("Ravi", "9876500000", "Checked-In", "9/1/2030", "11/1/2030", 2);
        AdminHistoryAndBookingActivity activity = start(AdminHistoryAndBookingActivity.class);
        View list = activity.findViewById(R.id.rv_result);
        // The list opens on the Booked filter: Dev shows and the Checked-In Ravi does not.
        findText(list, "Dev");
        assertNull(search(list, "Ravi"));
        clickText(activity.findViewById(R.id.toggle_filter), "Checked-In");
        findText(list, "Ravi");
        assertNull(search(list, "Asha"));
        clickText(activity.findViewById(R.id.toggle_filter), "Booked");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Submit is false, so only the as-you-type filter runs; its result can arrive later than
        // one idle, hence waitFor.
        searchView.setQuery("asha", false);
        waitFor(() -> search(list, "Dev") == null);
        findText(list, "9876543210");

        clickText(list, "Asha");
        View form = activity.findViewById(R.id.rl_container);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals("Asha", ((TextView) form.findViewById(R.id.et_person_name)).getText().toString());
        // Inside the edit form, the same toggle id chooses the booking's new status.
        clickText(form.findViewById(R.id.toggle_filter), "Checked-In");
        AlertDialog confirm = save(form);
        // Choosing Checked-In changes the confirmation wording from the new-booking one.
        findText(confirm.getWindow().getDecorView(), "Are you sure to do Check-In?");
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        List<BookingModel> stored = storedBookings();
        // The edit rewrites Asha's record in place: there are still three bookings, with the same
        // key, booking number and tent count.
        assertEquals(3, stored.size());
        // get(0) is Asha because push keys sort in insertion order and she was saved first.
        BookingModel edited = stored.get(0);
        assertEquals(asha.getKey(), edited.getKey());
        assertEquals("Checked-In", edited.getStatus());
        assertEquals(asha.getBookingNo(), edited.getBookingNo());
        assertEquals(asha.getNoOfCampingTent(), edited.getNoOfCampingTent());
        // The dialog that follows the save is dismissed with its negative button, which closes the
        // form and removes its fragment.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(View.GONE, form.getVisibility());
        assertNull(activity.getFragmentManager().findFragmentById(R.id.rl_container));
    }

    @Test
    public void searchFindsByBookingOrContactNumberAndCancels() throws Exception {
        BookingModel asha = saveBooking("Asha", "9876543210", "Booked", "10/1/2030", "12/1/2030", 3);
        saveBooking("Ravi", "9876500000", "Checked-In", "9/1/2030", "11/1/2030", 2);
        AdminManualSearchingAndBookingActivity activity = start(AdminManualSearchingAndBookingActivity.class);
        View list = activity.findViewById(R.id.rv_result);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Submitted queries search by booking number by default.
        searchView.setQuery(asha.getBookingNo(), true);
        idle();
        findText(list, "Asha");
        searchView.setQuery("9876500000", true);
        idle();
        // A contact number finds nothing until the Contact No mode is chosen.
        assertNull(search(list, "Ravi"));
        clickText(activity.findViewById(R.id.toggle_filter), "Contact No");
        searchView.setQuery("9876500000", true);
        idle();
        findText(list, "Ravi");
        assertNull(search(list, "Asha"));

        searchView.setQuery("9876543210", true);
        idle();
        clickText(list, "Asha");
        View form = activity.findViewById(R.id.rl_container);
        // Cancelling needs only the confirmation; the record's status becomes Cancelled and the
        // form closes.
        click(form.findViewById(R.id.fab_cancel_booking));
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Cancelled", storedBookings().get(0).getStatus());
        assertEquals(View.GONE, form.getVisibility());
        click(activity.findViewById(R.id.fab_add_booking));
        // Back closes the form opened by the add button instead of leaving the screen, and leaves
        // no fragment in the container.
        activity.onBackPressed();
        idle();
        assertNull(activity.getFragmentManager().findFragmentById(R.id.rl_container));
    }

    /** The screen is closed after the availability read and the cancellation are sent, before they answer. */
    @Test
    public void leavingBeforeTheReplyArrivesDoesNotCrash() throws Exception {
        saveBooking("Asha", "9876543210", "Booked", "10/1/2030", "12/1/2030", 3);
        ActivityController<BookingActivity> booking = Robolectric.buildActivity(BookingActivity.class).setup();
        click(booking.get().findViewById(R.id.btn_check_room_availability));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // Calls the dialog's click handler directly, without click's idle, so the availability
        // read is sent but its reply stays queued.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // Destroying first means the queued reply reaches a destroyed activity when the idle below
        // runs; the test passes if that does not throw.
        booking.pause().stop().destroy();
        idle();

        ActivityController<AdminHistoryAndBookingActivity> history = Robolectric.buildActivity(AdminHistoryAndBookingActivity.class).setup();
        idle();
        clickText(history.get().findViewById(R.id.rv_result), "Asha");
        click(history.get().findViewById(R.id.fab_cancel_booking));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        history.pause().stop().destroy();
        idle();
        // The write still reaches storage although the screen that sent it is gone.
        assertEquals("Cancelled", storedBookings().get(0).getStatus());
    }
}
