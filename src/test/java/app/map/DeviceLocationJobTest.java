/*
 * Sets a device fix near the airport, opens the System Map and checks that the current position
 * button moves the map's camera there and that a marker named Airport appears. The fix is sent
 * once before the map opens and again after the click with a new time, and the test waits for the
 * map to be initialised before pressing the button.
 */
package app.map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The device's position on the mobility map (ticketing menu -> System Map): the map's current
 * position button takes the position that the device reports (Robolectric's location manager;
 * without Google Play services the app's own location service reads it, not the fused provider),
 * moves the map there and shows the stop nearby.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationJobTest {

    @Test
    public void theCurrentPositionButtonShowsTheStopsAtTheDevicesPosition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = shadowOf(locations);
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location atTheAirport = new Location(LocationManager.GPS_PROVIDER);
        atTheAirport.setLatitude(32.73385);
        atTheAirport.setLongitude(-117.19325);
        atTheAirport.setAccuracy(10);
        atTheAirport.setTime(System.currentTimeMillis());
        device.simulateLocation(atTheAirport);

        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity planner = MobilityMapJobTest.openMap("System Map");
        BasicMapScreen screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);
        assertTrue("map not loaded", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return screen.isInitialized();
        }));
        View position = screen.requireView().findViewById(R.id.button_map_current_position);
        assertTrue(position.isShown());
        position.performClick();
        // The time is refreshed before the fix is sent again, so the fix after the click carries a
        // time later than the click.
        atTheAirport.setTime(System.currentTimeMillis());
        device.simulateLocation(atTheAirport);

        // The message is built before polling, so it shows the camera and markers as they were
        // before the wait.
        assertTrue("camera " + maps.camera + " markers " + maps.markers, Screens.runUntil(() -> {
            Screens.layOut(planner);
            // Each coordinate must be within 0.001 degrees. The longitude is negative, so adding
            // 117.19325 gives its distance from -117.19325.
            return Math.abs(maps.camera.target.latitude - 32.73385) < 0.001
                    && Math.abs(maps.camera.target.longitude + 117.19325) < 0.001
                    && maps.marker("Airport") != null;
        }));
    }
}
