/*
 * Robolectric tests for the splash screen's exits. A signed-in user reaches the dashboard only
 * after three seconds of main-looper time. A newer version published in remote config brings up a
 * prompt whose positive button opens the Play Store listing. The login view opens sign-in. Each
 * outcome is checked through the next started intent.
 */
package in.belralia.saputaratentcitymaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import in.belralia.saputaratentcitymaster.AppTestCase;
import in.belralia.saputaratentcitymaster.R;

import org.junit.Test;

import java.time.Duration;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void signedInUserReachesDashboardAfterThreeSeconds() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("guest@example.com", "secret1");
        idle();
        SplashActivity splash = start(SplashActivity.class);
        // Nothing has started yet, so the move to the dashboard waits on the clock, not on
        // start().
        assertNull(nextStarted());
        // Advancing the main looper by exactly three seconds runs the delayed step; idle() then
        // lets its follow-up work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newerRemoteVersionPromptsForUpdate() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.publish("Latest_Application_Version", 6);
        SplashActivity splash = start(SplashActivity.class);
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertEquals(View.VISIBLE, findText(prompt.getWindow().getDecorView(), "new version").getVisibility());
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("https://play.google.com/store/apps/details?id=in.belralia.saputaratentcitymaster", nextStarted().getDataString());
    }

    @Test
    public void loginChoiceOpensSignInAfterTheAd() {
        SplashActivity splash = start(SplashActivity.class);
        click(splash.findViewById(R.id.tv_do_login));
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
