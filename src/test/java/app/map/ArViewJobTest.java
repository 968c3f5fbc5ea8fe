/*
 * Opens the AR view from the map's toggle and waits for its station list to include City Hall. The
 * test grants camera and location, places the device near City Hall, adds a magnetic and an
 * acceleration sensor, installs MapsModuleStandIn and opens the System Map through
 * MobilityMapJobTest. The click only records the start intent, which is then built into
 * ArActivity.
 */
package app.map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import app.ar.ArActivity;
import app.ar.ArItem;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.maps.screen.BasicMapScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;

/**
 * The AR view from the mobility map (ticketing menu -> System Map -> the map's AR toggle): with
 * the camera and location granted, ArActivity opens and lists the stops around the device's
 * position (Robolectric's location manager) that the HCI stand-in finds.
 */
@RunWith(RobolectricTestRunner.class)
public class ArViewJobTest {

    @Test
    public void theArToggleOpensTheArViewWithTheStopsAroundTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // 32.7199, -117.1587 lies just off the 32.7198 that the other tests use for City Hall.
        Location atCityHall = new Location(LocationManager.GPS_PROVIDER);
        atCityHall.setLatitude(32.7199);
        atCityHall.setLongitude(-117.1587);
        atCityHall.setAccuracy(10);
        atCityHall.setTime(System.currentTimeMillis());
        device.simulateLocation(atCityHall);
        // the compass and the accelerometer that the AR view turns its items with
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        MapsModuleStandIn.install();
        HaconActivity planner = MobilityMapJobTest.openMap("System Map");
        BasicMapScreen screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);
        // The toggle is found by its view tag "AR" and must be shown before the click.
        View ar = screen.requireView().findViewWithTag("AR");
        assertTrue(String.valueOf(ar), ar != null && ar.isShown());
        ar.performClick();
        // Under Robolectric the click only records the started intent, whose component must name
        // ArActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null
                && ArActivity.class.getName().equals(started.getComponent().getClassName()));

        ArActivity view = Robolectric.buildActivity(ArActivity.class, started).setup().get();
        // The fix is sent again once the activity is set up, so listeners it registered during
        // setup receive it.
        device.simulateLocation(atCityHall);
        // Polls until any station has a location named City Hall. The failure message is built
        // before polling, so it carries the list's size from before the wait.
        assertTrue("stations " + view.stations.size(), Screens.runUntil(() -> {
            for (ArItem item : view.stations) {
                if (item.location != null && "City Hall".equals(item.location.getName())) {
                    return true;
                }
            }
            return false;
        }));
    }
}
