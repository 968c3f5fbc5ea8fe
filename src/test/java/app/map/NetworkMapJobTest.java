package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.livemap.settings.NetworkMapFragment;
import app.livemap.settings.NetworkMapOverviewFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * The network maps from the program's start (ticketing menu -> System Map PDFs): the planner lists
 * the plans of the network maps' index (one for each line of the made-up network, from the HCI
 * stand-in), and a tapped plan's map asks the app's own tile chain for its tiles, which the chain
 * fetches from the plan's address at the zoom that fits the screen; on a device in a zone west of UTC
 * too.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMapJobTest {

    @Test
    public void aLinesNetworkMapLoadsItsTilesFromThePlansAddress() throws Exception {
        // a device in a zone west of UTC
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"));
        try {
            loadsTiles();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void loadsTiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        HciServer hci = HciServer.start(app);
        HaconActivity planner = openNetworkMaps(Robolectric.setupService(NetworkMapService.class));
        assertTrue(String.valueOf(MobilityMapJobTest.screen(planner)),
                MobilityMapJobTest.screen(planner) instanceof NetworkMapOverviewFragment);
        assertTrue("plans not listed", Screens.runUntil(
                () -> Screens.clickableWithText(Screens.layOut(planner), "Trolley Green network map") != null));
        Screens.clickableWithText(Screens.layOut(planner), "Trolley Green network map").performClick();
        Screens.layOut(planner);
        NetworkMapFragment map = (NetworkMapFragment) MobilityMapJobTest.screen(planner);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        assertTrue("no tiles asked for", Screens.runUntil(() -> {
            map.mapView.draw(canvas);
            return !hci.networkMaps.tiles.isEmpty();
        }));
        List<String> tiles = new ArrayList<>(hci.networkMaps.tiles);
        // the plan's tiles, at the zoom that the map took for the screen (shifted by 3 in the plan's grid)
        String zoom = "/networkmaps/line-530/" + (map.mapView.getZoomLevel(false) + 3) + "/";
        assertFalse(tiles.isEmpty());
        for (String tile : tiles) {
            assertTrue(tiles.toString(), tile.startsWith(zoom) && tile.endsWith(".png"));
        }
        assertEquals(tiles.size(), tiles.stream().distinct().count());
    }

    /** The ticketing menu's "System Map PDFs", the device handing the overview the download service's binder. */
    static HaconActivity openNetworkMaps(NetworkMapService downloads) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkMapService.class),
                downloads.onBind(new Intent(app, NetworkMapService.class)));
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        Screens.clickableWithText(menu, "System Map PDFs").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // the rider allowed the start's permissions, so the start-up tasks go on to load the plans
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        return Robolectric.buildActivity(HaconActivity.class, started).setup().get();
    }
}
