package app.startup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import com.google.gson.JsonObject;

import de.talnolor.app.MainConfig;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * With push on (ENABLE_PUSH) but not over HCI, the planner's start registers the device's messaging token as the
 * push channel of its user on the HCI server (PushRegistrationTask); a new token updates that
 * channel.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationJobTest {

    @Test
    public void thePlannersStartRegistersTheMessagingTokenAsThePushChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        HciServer hci = HciServer.start(app);
        // push without HCI push (PUSH_ENABLE_HCI off)
        MainConfig.current.values.remove("PUSH_ENABLE_HCI");
        // The token is stored before the planner is built, so the start-up registration has
        // "token-1" to send; commit() writes synchronously, unlike apply().
        app.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit()
                .putString("dm_registration", "token-1").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);

        Screens.clickableWithText(Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get()), "Trip Planner").performClick();
        // Under Robolectric the menu click only records the intent, and getNextStartedActivity
        // hands it over, so the planner is built from the menu's own intent.
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The message lists any start-up tasks still pending if runUntil gives up.
        assertTrue("start-up tasks left: " + planner.startupTasks, Screens.runUntil(planner.startupTasks::isEmpty));

        PushRegistrationHandler registration = PushRegistrationHandler.getInstance();
        String userId = registration.getUserId(app);
        assertTrue("no channel for " + userId, Screens.runUntil(() -> hci.getChannels(userId).size() == 1));
        JsonObject created = hci.getChannels(userId).get(0);
        assertEquals("token-1", created.get("address").getAsString());
        assertTrue(registration.isRegisteredOnServer(app));

        registration.setRegistrationId(app, "token-2");
        List<JsonObject> channels = hci.getChannels(userId);
        assertEquals(1, channels.size());
        assertEquals(created.get("channelId"), channels.get(0).get("channelId"));
        assertEquals("token-2", channels.get(0).get("address").getAsString());
    }
}
