package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import app.connection.view.ConnectionDetailScreen;
import app.data.TrainPart;
import app.map.MapsModuleStandIn;
import app.stationtable.StationBoardJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.IVNavigationLineView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;
import de.talnolor.ui.view.ProductLineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The walk of a trip that starts at the device's position (the location search's "Current
 * position", 0.003 degrees north of City Hall) to University: the HCI stand-in adds a walk to the
 * nearest stop; in the connection's details the walk's show button opens its way (the navigation
 * rows that the walk's route, reloaded by its GisRoute, gives) and its map preview; a tap on a row
 * shows its way on a new map screen, framed on the row's line.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkNavigationJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void aTripFromTheDevicesPositionShowsTheWalkToCityHall() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.7228);
        here.setLongitude(-117.1586);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        device.simulateLocation(here);

        HaconActivity planner = TripSearchJobTest.openPlanner();
        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.input_start));
        Screens.layOut(planner);
        assertTrue(Screens.runUntil(() -> Screens.clickableWithText(Screens.layOut(planner), "Current position") != null));
        TripSearchJobTest.tap(Screens.clickableWithText(Screens.layOut(planner), "Current position"));
        Screens.layOut(planner);
        // the planner takes the position at once, named by its coordinates (no address here)
        android.widget.TextView start = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.input_start);
        assertEquals("32.72280, -117.15860", String.valueOf(start.getText()));
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue("no connection, toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                TripSearchJobTest.waitFor(() -> {
                    here.setTime(System.currentTimeMillis());
                    device.simulateLocation(here);
                    return TripSearchJobTest.firstConnection(planner) != null;
                }));
        ConnectionDetailsJobTest.open(planner, TripSearchJobTest.firstConnection(planner));

        View details = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.list_connection_details);
        View showWalk = null;
        for (View v : Screens.all(details, View.class)) {
            if ("Show walk".contentEquals(String.valueOf(v.getContentDescription())) && v.isShown()) {
                showWalk = v;
            }
        }
        assertTrue(TripSearchJobTest.texts(details), showWalk != null);
        TripSearchJobTest.tap(showWalk);
        assertTrue(TripSearchJobTest.texts(details), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(planner);
            return Screens.first(details, IVNavigationLineView.class) != null;
        }));
        // 0.003 degrees of latitude south to City Hall: 334 m
        IVNavigationLineView step = Screens.first(details, IVNavigationLineView.class);
        assertEquals("Walk south to City Hall", String.valueOf(step.instructionText.getText()));
        assertEquals("334 m", String.valueOf(step.distanceText.getText()));

        // the expanded walk shows its map preview: the map screen in the row's preview container,
        // with the walk's section from 32.7228 to City Hall (32.7198) on its map
        ProductLineView row = Screens.first(details, ProductLineView.class);
        assertTrue("lines " + maps.lines, StationBoardJobTest.settle(() -> row.mapScreen != null
                && row.mapScreen.getView() != null && row.mapScreen.getView().getParent() == row.mapWalkPreview
                && row.mapScreen.map.hasMapData(row.previewOverlay)
                && String.valueOf(maps.lines).contains("32.7228,") && String.valueOf(maps.lines).contains("32.7198,")));

        // the step's line runs from 32.7228 to City Hall (32.7198): the map is centred between them
        TrainPart walk = (TrainPart) ((ConnectionDetailScreen) TripSearchJobTest.screen(planner)).connection.getSection(0);
        assertTrue("no line from GisRoute", TripSearchJobTest.waitFor(walk::isComplete));
        TripSearchJobTest.tap(step);
        assertTrue(maps.camera + " " + TripSearchJobTest.screen(planner), StationBoardJobTest.settle(() -> {
            Screens.layOut(planner);
            return TripSearchJobTest.screen(planner) instanceof BasicMapScreen
                    && Math.abs(maps.camera.target.latitude - 32.7213) < 1E-5
                    && Math.abs(maps.camera.target.longitude + 117.1586) < 1E-5;
        }));
    }
}
