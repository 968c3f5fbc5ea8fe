package app.map;

import static org.junit.Assert.assertTrue;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.stationtable.StationBoardJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A connection's route on the map (trip search City Hall -> University -> the first connection's
 * details -> the map quick action): the map screen draws the connection's route as a line from
 * City Hall to University, from the trip that the HCI stand-in computes.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRouteMapJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theMapActionDrawsTheConnectionsRouteFromCityHallToUniversity() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        ConnectionDetailsJobTest.openFirstConnection(planner);

        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_map));
        assertTrue("lines " + maps.lines + " markers " + maps.markers, StationBoardJobTest.settle(() -> {
            Screens.layOut(planner);
            return !maps.lines.isEmpty();
        }));
        // the line runs from City Hall (32.7198) to University (32.7759)
        String points = String.valueOf(maps.lines);
        assertTrue(points, points.contains("32.7198") && points.contains("32.7759"));
    }
}
