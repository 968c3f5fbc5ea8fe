package co.tallato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import co.tallato.sdk.TallatoSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web sign-in screen that the menu starts for a result: it lets the login page's own links
 * load, and catches the redirect to the SDK's redirect URI.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void redirectWithoutTokenCancelsSignIn() throws Exception {
        stubs.ticketing.TicketingServer.start(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String redirectUri = TallatoSDK.SDKUtility.getRedirectUri();

        assertFalse(activity.onPageRequested("https://accounts.example/oauth2/authorize?page=2"));
        assertFalse(activity.isFinishing());

        assertTrue(activity.onPageRequested(redirectUri + "#error=access_denied"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
