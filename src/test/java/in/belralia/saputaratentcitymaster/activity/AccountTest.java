/*
 * Drives the real sign-up, log-in and dashboard screens by filling their fields and clicking their
 * buttons. It then checks what landed in the USERS node, the preferences and the sign-in session.
 * signUp and logIn each start a fresh activity, so one test can repeat them, and stored reads
 * USERS once after idling. Log-in tests sign up first in the same test because the database is
 * wiped before each test. The queue of started activities is drained so that the next intent
 * checked belongs to the step under test.
 */
package in.belralia.saputaratentcitymaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.AppTestCase;
import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.User;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sign-up, log-in and log-out as a user does them.
 */
public class AccountTest extends AppTestCase {

    // Accounts outlive a test in the sign-in stand-in, so each test signs up under its own email.
    private final String asha = "asha" + System.nanoTime() + "@example.com";

    private static RegistrationActivity signUp(String name, String mobile, String email, String password) {
        RegistrationActivity activity = start(RegistrationActivity.class);
        ((TextView) activity.findViewById(R.id.fullNameField)).setText(name);
        ((TextView) activity.findViewById(R.id.mobileNo)).setText(mobile);
        ((TextView) activity.findViewById(R.id.emailField)).setText(email);
        ((TextView) activity.findViewById(R.id.passwordField)).setText(password);
        // The click runs validation and sign-up, and its idle makes sure the callbacks it posted
        // have run when signUp returns.
        click(activity.findViewById(R.id.signUpBtn));
        return activity;
    }

    private static List<User> storedUsers() {
        return stored(User.class);
    }

    private static <T> List<T> stored(final Class<T> type) {
        final List<T> records = new ArrayList<>();
        // A single-value read delivers one snapshot of every child under USERS. The idle below
        // runs its callback, so the list is filled when returned, and a cancelled read leaves it
        // empty.
        FirebaseDatabase.getInstance().getReference("USERS").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    records.add(child.getValue(type));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return records;
    }

    private static AuthenticationActivity logIn(String email, String password) {
        AuthenticationActivity activity = start(AuthenticationActivity.class);
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        // A second idle runs the work that the first round of callbacks posted in turn, so a
        // log-in that chains several async steps has finished.
        idle();
        return activity;
    }

    @Test
    public void signUpStoresTheAccountAndSignsOut() {
        RegistrationActivity activity = signUp("Asha Rao", "9876543210", asha, "secret1");
        List<User> users = storedUsers();
        assertEquals(1, users.size());
        assertEquals("9876543210", users.get(0).getMobileNo());
        assertEquals("USER", users.get(0).getUserType());
        // Auth keeps the password; the shared user record does not.
        assertFalse(stored(Map.class).get(0).containsKey("password"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adminNumbersSignUpAsAdmins() {
        // The test relies on this number being registered as an admin while 9876543210 is not;
        // 5550100001 below is used the same way.
        signUp("Camp Admin", "5550100002", asha, "secret1");
        assertEquals("ADMIN", storedUsers().get(0).getUserType());
    }

    @Test
    public void signUpChecksEachFieldInTurn() {
        // Each call starts a new form with one bad field, so the latest toast names exactly that
        // field.
        signUp("Asha", "98765", asha, "secret1");
        assertEquals("Enter valid mobile no", ShadowToast.getTextOfLatestToast());
        signUp("Asha", "9876543210", "asha.example.com", "secret1");
        assertEquals("Enter valid email id", ShadowToast.getTextOfLatestToast());
        signUp("Asha", "9876543210", asha, "12345");
        assertEquals("Enter password having minimim length of 6 digit", ShadowToast.getTextOfLatestToast());
        signUp("", "9876543210", asha, "secret1");
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.toast_signup_empty_values), ShadowToast.getTextOfLatestToast());
        // None of the refused attempts may have written a user.
        assertTrue(storedUsers().isEmpty());
    }

    @Test
    public void logInStoresTheUserAndOpensTheDashboard() {
        signUp("Camp Admin", "5550100001", asha, "secret1");
        // Drops one queued start so the assertion at the end sees the start made by log-in.
        nextStarted();
        AuthenticationActivity activity = logIn(asha, "secret1");
        // Log-in copies the admin flag and mobile number from the stored user into the
        // preferences.
        assertTrue(PrefsHelper.getBoolean("KEY_IS_ADMIN_USER", false));
        assertEquals("5550100001", PrefsHelper.getString("KEY_USER_MOBILE_NO", ""));
        assertTrue(activity.isFinishing());
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void guestLogsInAsNonAdmin() {
        signUp("Asha Rao", "9876543210", asha, "secret1");
        logIn(asha, "secret1");
        assertFalse(PrefsHelper.getBoolean("KEY_IS_ADMIN_USER", true));
    }

    @Test
    public void wrongPasswordIsRefused() {
        signUp("Asha Rao", "9876543210", asha, "secret1");
        logIn(asha, "wrong-pass");
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.toast_loginFailed), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // This address has no dot after the @ and is refused by the email check.
        logIn("asha@example", "secret1");
        assertEquals("Enter valid email id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSharesRatesAndLogsOut() {
        signUp("Asha Rao", "9876543210", asha, "secret1");
        logIn(asha, "secret1");
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Empties the queue of started activities so the menu checks below each see only their own
        // intent.
        while (nextStarted() != null) {
        }
        Shadows.shadowOf(dashboard).clickMenuItem(R.id.item_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        Shadows.shadowOf(dashboard).clickMenuItem(R.id.item_rate_us);
        // Rate-us opens a link that ends with the app's package id.
        assertTrue(nextStarted().getDataString().endsWith("?id=in.belralia.saputaratentcitymaster"));
        Shadows.shadowOf(dashboard).clickMenuItem(R.id.item_logout);
        // Log-out asks first; the positive button signs out, clears the stored mobile number and
        // returns to the log-in screen.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", PrefsHelper.getString("KEY_USER_MOBILE_NO", ""));
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
