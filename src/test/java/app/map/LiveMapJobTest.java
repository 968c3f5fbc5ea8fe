package app.map;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.maps.screen.BasicMapScreen;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live map of vehicles on the mobility map (ticketing menu -> System Map): the trips that the
 * HCI stand-in has under way (JourneyGeoPos) show as vehicle markers between their stops.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMapJobTest {

    private TimeZone zone;

    /** The made-up network runs 05:30-23:30: the device is put where it is now past noon. */
    @Before
    public void afternoonOnTheDevice() {
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = 12 - utcHour;
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset < 0 ? "-" : "+") + Math.abs(offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theVehiclesUnderWayShowOnTheMap() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity planner = MobilityMapJobTest.openMap("System Map");
        BasicMapScreen screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);
        assertTrue("map not loaded", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return screen.isInitialized();
        }));
        maps.pan(new LatLng(32.7400, -117.1600), 12.5f);
        assertTrue("markers " + maps.markers, Screens.runUntil(() -> {
            Screens.layOut(planner);
            return vehicle(maps) != null;
        }));
        String title = String.valueOf(vehicle(maps).get("title"));
        assertTrue(title, title.contains("Trolley") || title.contains("510") || title.contains("530") || title.contains("8"));
    }

    /** A vehicle's marker: flat (it turns with its heading), as stops' markers are not. */
    static Map<String, Object> vehicle(MapsModuleStandIn maps) {
        for (Map<String, Object> marker : maps.markers) {
            if (Boolean.TRUE.equals(marker.get("flat"))) {
                return marker;
            }
        }
        return null;
    }
}
