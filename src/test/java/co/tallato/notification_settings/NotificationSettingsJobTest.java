/*
 * Signs a rider in, turns on the Delays switch on the notification settings screen, and checks
 * that the backend reports an allowed setting and that a newly built screen shows the switch on.
 */
package co.tallato.notification_settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Notification settings of a signed-in rider: the kinds of notices come from the server, and a
 * switch that the rider turns on is kept there, so the screen shows it on when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsJobTest {

    /**
     * Builds a new screen on every call and polls, with layout, until a view with the text Delays
     * appears. It then returns the subscribe switch found under that label's parent.
     */
    private static SwitchCompat delaysSwitch() {
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // One-element array so the polling lambda can keep the label it found.
        TextView[] label = new TextView[1];
        assertTrue(Screens.runUntil(() -> (label[0] = Screens.withText(Screens.layOut(screen), "Delays")) != null));
        return ((View) label[0].getParent()).findViewById(R.id.subscribe);
    }

    private static boolean pushAllowed(String token) {
        try {
            // Looks for "allow":true anywhere in the serialized response. A failed call becomes an
            // AssertionError, so the method can be used inside a lambda.
            return TestRider.call("GET", "/notification_settings", token, null).toString().contains("\"allow\":true");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSwitchTurnedOnStaysOn() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("olga@example.org", "secret-pass");
        TestRider.signInThroughScreen("olga@example.org", "secret-pass");

        SwitchCompat delays = delaysSwitch();
        // A new rider starts with the switch off.
        assertFalse(delays.isChecked());
        delays.performClick();
        assertTrue(Screens.runUntil(() -> pushAllowed(token)));

        SwitchCompat again = delaysSwitch();
        // The second screen's switch is polled, since its state arrives from the server after the
        // screen opens.
        assertTrue(Screens.runUntil(again::isChecked));
    }
}
