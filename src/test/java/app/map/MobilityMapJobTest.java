package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;

import androidx.fragment.app.Fragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * The mobility map from the program's start (ticketing menu -> System Map): the planner's map
 * screen, on the served maps client with the renderer's stand-in, shows the stops that the HCI
 * stand-in finds around the camera as markers; on a phone's screen under its title, its loading
 * line clear of its view toggle and gone once the stops have loaded; the toggle's List, tapped by a
 * finger, shows the list of the map's stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MobilityMapJobTest {

    @Test
    public void theSystemMapShowsTheStopsAroundTheCameraAsMarkers() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity planner = openMap("System Map");
        BasicMapScreen screen = (BasicMapScreen) screen(planner);
        assertTrue("map not loaded", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return screen.isInitialized();
        }));
        // the user pans to the made-up network's centre (Harbour Square), close enough for stops
        // on a phone's screen: the loading line, while it shows, leaves the view toggle free, and
        // goes once the stops have loaded
        maps.pan(new LatLng(32.7157, -117.1611), 14f);
        View toggle = screen.requireView().findViewById(R.id.button_map_basic_mode);
        Rect toggleSeen = new Rect();
        Rect loadingSeen = new Rect();
        boolean[] covered = {false};
        assertTrue("markers " + maps.markers + " camera " + maps.camera, Screens.runUntil(() -> {
            Screens.layOut(planner, 1920);
            TextView loading = Screens.withText(screen.requireView(), "Loading…");
            boolean loadingShown = loading != null && loading.isShown();
            covered[0] |= loadingShown && loading.getGlobalVisibleRect(loadingSeen)
                    && toggle.getGlobalVisibleRect(toggleSeen) && Rect.intersects(loadingSeen, toggleSeen);
            return maps.marker("City Hall") != null && !loadingShown;
        }));
        assertFalse("the loading line covers the view toggle", covered[0]);
        assertTrue(Screens.inWindow(toggle));
        Map<String, Object> cityHall = maps.marker("City Hall");
        assertNotNull(cityHall.get("position"));
        assertEquals("System Map", String.valueOf(((Toolbar) planner.findViewById(R.id.toolbar)).getTitle()));

        // a finger on the toggle's List: the list flyout of the map's stops slides into the window
        // as its frames are drawn, collapsed
        Screens.touch(planner, toggle.findViewWithTag("LIST"));
        View root = planner.getWindow().getDecorView();
        root.requestLayout();
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        SlidingUpPanelLayout panel = screen.requireView().findViewById(R.id.map_flyout_panel);
        assertTrue(StopFlyoutJobTest.texts(panel), Screens.runUntil(() -> Screens.withText(panel, "City Hall") != null));
        assertTrue("flyout " + panel.getPanelState(), StopFlyoutJobTest.drawUntil(root, frame,
                () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED));
        // a finger's tap on its header expands it
        Screens.touch(planner, panel.findViewById(R.id.map_flyout_header));
        assertTrue(StopFlyoutJobTest.texts(panel), StopFlyoutJobTest.drawUntil(root, frame, () ->
                Screens.inWindow(Screens.withText(panel, "City Hall"))));
    }

    /** The ticketing menu's entry, as the drawer starts the planner's activity. */
    static HaconActivity openMap(String entry) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        HciServer.start(app);
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        Screens.clickableWithText(menu, entry).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, started).setup().get();
        Screens.layOut(planner);
        assertTrue(String.valueOf(screen(planner)), screen(planner) instanceof BasicMapScreen);
        return planner;
    }

    static Fragment screen(HaconActivity planner) {
        return planner.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
    }
}
