package app.map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.stationtable.StationBoardJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A connection's route on the map (trip search City Hall -> University -> the first connection's
 * details -> the quick action "Show map"): the map screen draws the connection's route as a line from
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

        // the quick action found by its word, with its image above it, and tapped by a finger on the word
        View details = TripSearchJobTest.screen(planner).requireView();
        TextView action = Screens.withText(details, "Show map");
        assertNotNull(TripSearchJobTest.texts(details), action);
        assertNotNull(action.getCompoundDrawables()[1]);
        Screens.layOut(planner);
        Screens.touch(planner, action);
        assertTrue("lines " + maps.lines + " markers " + maps.markers, StationBoardJobTest.settle(() -> {
            Screens.layOut(planner);
            return !maps.lines.isEmpty();
        }));
        // the line runs from City Hall (32.7198) to University (32.7759)
        String points = String.valueOf(maps.lines);
        assertTrue(points, points.contains("32.7198") && points.contains("32.7759"));
    }
}
