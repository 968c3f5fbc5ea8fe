/*
 * Signs a rider up and in through the screen, then opens NotificationsActivity. Screens.runUntil
 * polls until the server's notifications show, since they arrive after setup. The first test taps
 * the welcome notification and expects its full text with the rider's address. The second adds a
 * later notification and checks it comes before the welcome one.
 */
package co.tallato.appnotification;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ticketing.TicketingServer;

/**
 * In-app notifications as a signed-in rider sees them: the list shows the server's notifications
 * for the rider, and a tap opens one in full.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {

    @Test
    public void aSignedInRiderOpensANotificationFromTheList() throws Exception {
        TestRider.backend();
        TestRider.signUp("nell@example.org", "secret-pass");
        TestRider.signInThroughScreen("nell@example.org", "secret-pass");

        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // A one-element array lets the lambda keep the root it laid out, because lambdas only
        // capture effectively final locals.
        View[] root = new View[1];
        assertTrue(Screens.runUntil(() -> (root[0] = Screens.layOut(screen)) != null
                && Screens.clickableWithText(root[0], "Welcome, Ada Rider") != null));
        Screens.clickableWithText(root[0], "Welcome, Ada Rider").performClick();

        assertTrue(Screens.runUntil(() -> Screens.withText(Screens.layOut(screen),
                "Your account nell@example.org is ready.") != null));
    }

    @Test
    public void theNewestNotificationIsListedFirst() throws Exception {
        TestRider.backend();
        TestRider.signUp("nell@example.org", "secret-pass");
        // Dated 60 000 ms past now, so it is later than anything created so far in the test.
        TicketingServer.addNotification("nell@example.org", "Service change", System.currentTimeMillis() + 60_000);
        TestRider.signInThroughScreen("nell@example.org", "secret-pass");

        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        View[] root = new View[1];
        assertTrue(Screens.runUntil(() -> (root[0] = Screens.layOut(screen)) != null
                && Screens.withText(root[0], "Welcome, Ada Rider") != null
                && Screens.withText(root[0], "Service change") != null));
        List<String> texts = new ArrayList<>();
        for (TextView text : Screens.all(root[0], TextView.class)) {
            texts.add(text.getText().toString());
        }
        // Positions are compared in the order Screens.all returns the texts, and the list itself
        // is the failure message.
        assertTrue(texts.toString(), texts.indexOf("Service change") < texts.indexOf("Welcome, Ada Rider"));
    }
}
