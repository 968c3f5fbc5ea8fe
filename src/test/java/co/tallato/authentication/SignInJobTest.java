/*
 * Checks sign-in through the real sign-in screen against a freshly reset ticketing server. The
 * account is made over HTTP first, and the credentials are then typed into the screen. The outcome
 * is read from TallatoSDK's session flag and from the activity's shadow.
 */
package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.tallato.sdk.TallatoSDK;
import co.tallato.use_tickets.UseTicketsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-in: the sign-in screen sends the rider's e-mail address and password to the ticketing
 * stand-in, keeps the session and goes on to the tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Test
    public void signsInWithTheAccountsPasswordAndOpensTheTickets() throws Exception {
        TestRider.backend();
        TestRider.signUp("ada@example.org", "secret-pass");

        AuthenticationActivity activity = TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        assertTrue(TallatoSDK.isLoggedIn());
        // Advancing the main looper two seconds lets any delayed start of the tickets screen run
        // before the recorded Intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UseTicketsActivity.class.getName(), next.getComponent().getClassName());
        // The screen also hands RESULT_OK back to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aWrongPasswordKeepsTheRiderSignedOut() throws Exception {
        TestRider.backend();
        TestRider.signUp("bo@example.org", "secret-pass");

        // With a refused password no session appears, so signInThroughScreen's first wait runs out
        // its rounds. It returns without waiting for the screen to finish, and the screen stays
        // open.
        AuthenticationActivity activity = TestRider.signInThroughScreen("bo@example.org", "not-the-pass");

        assertFalse(TallatoSDK.isLoggedIn());
        assertFalse(activity.isFinishing());
    }
}
