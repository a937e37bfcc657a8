/*
 * Gives every test an empty database, a signed-out session and two granted permissions, then
 * offers helpers to start activities, run the main looper and find or click views by their text.
 * Robolectric runs posted work only when the main looper is idled. For that reason start, click
 * and saveBooking each idle before returning, and the caller can assert at once. Work that one
 * idle does not finish is polled with waitFor. saveBooking writes the same record shape the
 * booking form stores, so tests can seed bookings without filling the form.
 */
package in.belralia.saputaratentcitymaster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the app's tests: a clean store and session, the main looper run, and finding
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetServices() {
        // Removing the root deletes every node, so bookings and users from an earlier test never
        // show up.
        FirebaseDatabase.getInstance().getReference().removeValue();
        FirebaseAuth.getInstance().signOut();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.publish("Latest_Application_Version", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        // Lets the wipe and sign-out callbacks finish before the test body reads anything.
        idle();
    }

    /** A progress dialog left open would outlive this test's window. */
    @After
    public void closeProgress() {
        AppUtils.dismissProgressDialog();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs posted work until the condition holds; background threads get up to five seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // 250 rounds with a 20 ms sleep each make up the five-second limit. The condition is
        // checked after every idle, so work the looper alone finishes returns on the first round.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible; the
        // idle after it runs what those callbacks posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static Intent nextStarted() {
        // Pops the next queued activity start, so each call sees a later one and returns null once
        // the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view whose text contains the given text, searched from root. */
    protected static TextView findText(View root, String text) {
        TextView found = search(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    protected static TextView search(View root, String text) {
        // A hidden or gone view hides its whole subtree, so text inside a collapsed panel is never
        // matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches by contains, so "Asha" also matches a view showing "Asha Rao"; the first match
        // in depth-first child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = search(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest view, from the one showing the text upwards, that handles clicks. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        // Climbs through the parents; the loop assumes that some ancestor handles clicks.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Stores a booking as the booking form would, with dates as dd/MM/yyyy. */
    protected static BookingModel saveBooking(String name, String contact, String status, String checkIn, String checkOut, int rooms) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        BookingModel booking = new BookingModel();
        // The booking number is the contact from index 6 on plus the name in capitals without
        // spaces. For example "9876543210" and "Asha" give "3210ASHA". A contact shorter than six
        // characters throws here.
        booking.setBookingNo(contact.substring(6) + name.toUpperCase(Locale.US).replace(" ", ""));
        booking.setPersonName(name);
        booking.setPersonContactNo(contact);
        booking.setNoOfPerson(2);
        booking.setNoOfRooms(rooms);
        booking.setNoOfCampingTent(1);
        booking.setStatus(status);
        booking.setCheckInDate(checkIn);
        booking.setCheckOutDate(checkOut);
        // Both millisecond fields are parsed from the same dd/MM/yyyy text, at midnight of that
        // day in the JVM's default time zone.
        booking.setCheckInDateInMillis(format.parse(checkIn).getTime());
        booking.setCheckOutDateInMillis(format.parse(checkOut).getTime());
        booking.setTotalActualAmount(5000.0);
        booking.setTotalPaidAmount(1000.0);
        // push() makes a new, time-ordered key under Booking Details. The returned model carries
        // that key, so tests can compare it with the key an edit writes under.
        DatabaseReference child = FirebaseDatabase.getInstance().getReference("Booking Details").push();
        booking.setKey(child.getKey());
        child.setValue(booking);
        // Runs the write's completion so that a screen started next reads the booking.
        idle();
        return booking;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }
}
