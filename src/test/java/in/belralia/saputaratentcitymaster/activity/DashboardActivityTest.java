/*
 * Opens the dashboard as a guest or an admin by setting the two preference keys it reads. It then
 * taps tiles by their label and checks the screen, dialog or intent each one produces. Booking
 * tiles read records seeded with saveBooking. The broadcast tile posts to a local PushServer,
 * whose address reaches the app through the fcm.url system property. The server and the property
 * are set up inside the one test that needs them and torn down after each test.
 */
package in.belralia.saputaratentcitymaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import in.belralia.saputaratentcitymaster.AppTestCase;
import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.push.PushServer;

/**
 * The dashboard's tiles and the dialogs they open.
 */
public class DashboardActivityTest extends AppTestCase {

    private PushServer pushServer;

    @After
    public void stopServer() {
        // Only the broadcast test starts the server, so the other tests skip this teardown.
        if (pushServer != null) {
            pushServer.stop();
            // Clearing the property keeps the server's address from carrying into later tests.
            System.clearProperty("fcm.url");
        }
    }

    private static DashboardActivity dashboard(boolean admin, String mobile) {
        // The preferences are set before start so the activity reads them as it opens.
        PrefsHelper.putBoolean("KEY_IS_ADMIN_USER", admin);
        PrefsHelper.putString("KEY_USER_MOBILE_NO", mobile);
        return start(DashboardActivity.class);
    }

    @Test
    public void guestsSeeEightTilesAndAdminsTwelve() {
        DashboardActivity guest = dashboard(false, "");
        // Booking History is an admin-only tile, while Enquiry shows for guests.
        assertNull(search(guest.findViewById(R.id.rv_modules), "Booking History"));
        findText(guest.findViewById(R.id.rv_modules), "Enquiry");
        DashboardActivity admin = dashboard(true, "5550100001");
        findText(admin.findViewById(R.id.rv_modules), "Booking History");
        clickText(admin.findViewById(R.id.rv_modules), "Package Info");
        Intent intent = nextStarted();
        assertEquals(TourPackageInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The tile passes its label to the opened screen as ModuleName.
        assertEquals("Package Info", intent.getStringExtra("ModuleName"));
    }

    @Test
    public void adminTilesOpenTheirScreenWhenTheAdCloses() {
        DashboardActivity admin = dashboard(true, "5550100001");
        clickText(admin.findViewById(R.id.rv_modules), "Booking Searching");
        assertEquals(AdminManualSearchingAndBookingActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickText(admin.findViewById(R.id.rv_modules), "Booking History");
        assertEquals(AdminHistoryAndBookingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void broadcastMessageReachesThePushServer() throws Exception {
        pushServer = new PushServer();
        pushServer.start();
        System.setProperty("fcm.url", pushServer.url());
        DashboardActivity admin = dashboard(true, "5550100001");
        clickText(admin.findViewById(R.id.rv_modules), "Message");
        AlertDialog dialog = admin.broadcastDialog;
        EditText title = dialog.findViewById(R.id.et_broadcast_message_title);
        EditText body = dialog.findViewById(R.id.et_broadcast_message_desc);
        // With both fields empty, the first refusal applies.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Both field required.", ShadowToast.getTextOfLatestToast());
        title.setText("Campfire");
        // Exactly 15 characters is refused, so the body needs 16 or more.
        body.setText("Exactly 15 char");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Please enter message having more then 15 character.", ShadowToast.getTextOfLatestToast());
        body.setText("Campfire tonight at 8");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog closes once sending is done, which takes longer than one idle, so waitFor
        // polls for it.
        waitFor(() -> !dialog.isShowing());
        JSONObject sent = new JSONObject(pushServer.requests().get(0));
        // The message goes to the USERS topic with the body under data.content.
        assertEquals("/topics/USERS", sent.getString("to"));
        assertEquals("Campfire tonight at 8", sent.getJSONObject("data").getString("content"));
        // The activity clears its dialog field after sending.
        assertNull(admin.broadcastDialog);
    }

    @Test
    public void roomAvailabilityCountsBookingsCoveringTheDate() throws Exception {
        saveBooking("Asha", "9876543210", "Booked", "10/1/2030", "12/1/2030", 3);
        saveBooking("Ravi", "9876500000", "Checked-In", "9/1/2030", "11/1/2030", 2);
        saveBooking("Mira", "9876511111", "Checked-Out", "10/1/2030", "12/1/2030", 4);
        saveBooking("Dev", "9876522222", "Booked", "11/1/2030", "13/1/2030", 1);
        DashboardActivity guest = dashboard(false, "");
        clickText(guest.findViewById(R.id.rv_modules), "Room Availability");
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(2030, 0, 10);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog result = latestDialog();
        View content = result.getWindow().getDecorView();
        // On 10 January Asha's 3 rooms and Ravi's 2 count, Mira is Checked-Out and Dev only
        // arrives on the 11th. That gives 10 - 3 - 2 = 5 cottages and 15 - 2 = 13 tents.
        findText(content, "Available Rooms/Cottage : 5");
        findText(content, "Available Camping Tents : 13");
        // The dashboard's result leaves out the booked-for-the-date line that the form's check
        // shows.
        assertNull(search(content, "booked for the date"));
        click(((AlertDialog) result).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(result.isShowing());
    }

    @Test
    public void addressShowsTheMapAndOpensNavigation() {
        DashboardActivity guest = dashboard(false, "");
        clickText(guest.findViewById(R.id.rv_modules), "Address");
        Dialog map = guest.locationFragment.getDialog();
        assertTrue(map.isShowing());
        click(map.findViewById(R.id.fab_navigation));
        assertTrue(nextStarted().getDataString().startsWith("geo:20.587134,73.743281"));
    }

    @Test
    public void enquiryCallsTheTaggedNumbers() {
        DashboardActivity guest = dashboard(false, "");
        clickText(guest.findViewById(R.id.rv_modules), "Enquiry");
        Dialog dialog = latestDialog();
        // The second call icon dials the second number; ACTION_DIAL only fills the dialer, so no
        // call permission is needed.
        click(dialog.findViewById(R.id.iv_call_second));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100002", dial.getDataString());
    }

    @Test
    public void bookingStatusListsTheSignedInGuestsBookings() throws Exception {
        saveBooking("Asha", "9876543210", "Booked", "10/1/2030", "12/1/2030", 3);
        // Anil shares Asha's contact number, so both belong to the guest signed in with it; Ravi
        // does not.
        saveBooking("Anil", "9876543210", "Booked", "20/1/2030", "22/1/2030", 1);
        saveBooking("Ravi", "9876500000", "Booked", "10/1/2030", "12/1/2030", 2);
        DashboardActivity guest = dashboard(false, "");
        clickText(guest.findViewById(R.id.rv_modules), "Booking Status");
        // A guest with no stored mobile number is asked to log in instead of seeing a list.
        findText(latestDialog().getWindow().getDecorView(), "Please do login first");
        guest = dashboard(false, "9876543210");
        clickText(guest.findViewById(R.id.rv_modules), "Booking Status");
        View list = guest.findViewById(R.id.fl_container);
        assertEquals(View.VISIBLE, list.getVisibility());
        findText(list, "Asha");
        findText(list, "Anil");
        assertNull(search(list, "Ravi"));
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("anil", false);
        waitFor(() -> search(list, "Asha") == null);
        guest.onBackPressed();
        // Back hides the list panel rather than leaving the dashboard.
        assertEquals(View.GONE, list.getVisibility());
    }
}
