/*
 * Starts the app the way a user does, from MenuActivity's Trip Planner entry, with the ticketing
 * and HCI servers running and a messaging token already stored. It waits until the planner's
 * start-up tasks have drained, then checks the PushRegistrationHandler singleton and the channels
 * that HciServer holds for the registered user. The second half changes the token through
 * setRegistrationId and checks that the same user keeps the same channel, now with the new
 * address.
 */
package app.startup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import app.push.HciPushRegistrationHandler;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import com.google.gson.JsonObject;

import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;

/**
 * With HCI push (PUSH_ENABLE_HCI), the start creates the device's push user on the HCI server with
 * its channel; a new messaging token updates the user and finds its channel among the user's
 * details on the server, which then takes the new token.
 */
@RunWith(RobolectricTestRunner.class)
public class HciPushRegistrationJobTest {

    @Test
    public void theStartCreatesThePushUserAndANewTokenUpdatesItsChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both servers are started before any activity, so the start-up requests reach them.
        stubs.ticketing.TicketingServer.start(app);
        HciServer hci = HciServer.start(app);
        // commit writes synchronously, so the token is stored before the start reads it.
        app.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit()
                .putString("dm_registration", "token-1").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);

        Screens.clickableWithText(Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get()), "Trip Planner").performClick();
        // The click only records the started intent; the test builds the planner activity from it.
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Start-up work is asynchronous, so this polls until the task list is empty; the message
        // lists any tasks left over.
        assertTrue("start-up tasks left: " + planner.startupTasks, Screens.runUntil(planner.startupTasks::isEmpty));

        PushRegistrationHandler registration = PushRegistrationHandler.getInstance();
        assertTrue(registration instanceof HciPushRegistrationHandler);
        assertTrue(registration.isRegisteredOnServer(app));
        String userId = registration.getUserId(app);
        List<JsonObject> channels = hci.getChannels(userId);
        // Exactly one channel is expected, carrying the first token as its address.
        assertEquals(1, channels.size());
        JsonObject created = channels.get(0);
        assertEquals("token-1", created.get("address").getAsString());

        // The checks that follow run without polling, so the server must already hold the update
        // when setRegistrationId returns.
        registration.setRegistrationId(app, "token-2");
        assertTrue(registration.isRegisteredOnServer(app));
        assertEquals(userId, registration.getUserId(app));
        channels = hci.getChannels(userId);
        assertEquals(1, channels.size());
        // The channel id stays the same and the count stays at one, so the channel was updated
        // rather than replaced.
        assertEquals(created.get("channelId"), channels.get(0).get("channelId"));
        assertEquals("token-2", channels.get(0).get("address").getAsString());
    }
}
