package app.map;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A stop's flyout on the mobility map (ticketing menu -> System Map): a tap on a stop's marker
 * opens the flyout with that stop; a second stop's marker tapped while that flyout still slides in
 * shows the second stop instead.
 */
@RunWith(RobolectricTestRunner.class)
public class StopFlyoutJobTest {

    @Test
    public void aTapOnAStopsMarkerShowsTheStopInTheFlyout() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity planner = MobilityMapJobTest.openMap("System Map");
        BasicMapScreen screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);
        assertTrue("map not loaded", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return screen.isInitialized();
        }));
        maps.pan(new LatLng(32.7198, -117.1586), 15f);
        assertTrue("markers " + maps.markers, Screens.runUntil(() -> {
            Screens.layOut(planner);
            return maps.marker("Park Avenue") != null;
        }));

        assertTrue(maps.tap(maps.marker("Park Avenue")));
        View panel = screen.requireView().findViewById(R.id.map_flyout_panel);
        assertTrue("flyout " + texts(panel), Screens.runUntil(() -> {
            Screens.layOut(planner);
            return panel.isShown() && texts(panel).contains("Park Avenue");
        }));

        assertTrue(maps.tap(maps.marker("City Hall")));
        assertTrue("flyout " + texts(panel), Screens.runUntil(() -> {
            Screens.layOut(planner);
            return panel.isShown() && texts(panel).contains("City Hall")
                    && !texts(panel).contains("Park Avenue");
        }));
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (TextView text : Screens.all(view, TextView.class)) {
            all.append(" | ").append(text.getText());
        }
        return all.toString();
    }
}
