package app.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionDetailScreen;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import com.google.android.gms.wearable.DataMap;

import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Wear (WEAR_BUILD): the planner's start runs WearSyncTask,
 * which asks the data layer for a watch and sends the user's addresses (My addresses, under
 * RALNEVIK_ENABLED), the home address as the watch's home; the wear action of a connection's
 * details sends the connection as the watch's dashboard connection, again on a second tap, which
 * replaces the first. The data layer is WearableServiceStandIn.
 */
@RunWith(RobolectricTestRunner.class)
public class WearSyncJobTest {

    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theStartSendsTheHomeAddressAndTheDetailsSendTheirConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WearableServiceStandIn wear = WearableServiceStandIn.install(app);
        wear.connectWatch("watch-1", "Watch", "wear_device");
        // the permissions that the start asks for, granted, so that its tasks run through
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        // City Hall as home among My addresses, kept before the wear build starts
        RalneVikStore.getInstance().storeItem(new RalneVikItem("Home", "home", new Location("City Hall", -117158600, 32719800), -1));

        HaconActivity planner = TripSearchJobTest.openPlanner();
        assertTrue("start-up tasks left: " + planner.startupTasks, Screens.runUntil(planner.startupTasks::isEmpty));
        assertTrue("no home on the watch: " + wear.paths(), TripSearchJobTest.waitFor(() -> wear.item("/talnolor/home_loc") != null));
        assertEquals("City Hall", wear.item("/talnolor/home_loc").getString("homelocname"));
        assertTrue("no watch found", TripSearchJobTest.waitFor(() -> WearConnectionState.connected));

        ConnectionDetailsJobTest.openFirstConnection(planner);
        ConnectionDetailScreen details = (ConnectionDetailScreen) TripSearchJobTest.screen(planner);
        String path = "/talnolor/dashboard/connection_phone";
        TripSearchJobTest.tap(details.quickactionView.wearButton);
        assertTrue("no connection on the watch", TripSearchJobTest.waitFor(() -> wear.item(path) != null));
        long first = wear.item(path).getLong("system");
        TripSearchJobTest.tap(details.quickactionView.wearButton);
        assertTrue(TripSearchJobTest.waitFor(() -> wear.item(path).getLong("system") != first));
        DataMap sent = wear.item(path);
        String connection = new String(sent.getByteArray("dashboard_connection"), StandardCharsets.UTF_8);
        assertTrue(connection, connection.contains("City Hall") && connection.contains("University"));
        assertEquals(1, Collections.frequency(wear.paths(), path));
    }
}
