package app.map;

import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.stationtable.StationBoardJobTest;
import app.ui.screens.JourneyDetailsScreen;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A trip's route on the map (ticketing menu -> Schedule -> City Hall's board -> a departure ->
 * its journey details -> Show map): the map screen draws the trip's route through its stops, the
 * course that the journey details give (USE_REALGRAPH), from the journey that the HCI stand-in
 * computes.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyRouteMapJobTest {

    @After
    public void realGraphOff() {
        MainConfig.current.values.remove("USE_REALGRAPH");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void showMapDrawsTheTripsRouteThroughItsStops() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity board = StationBoardJobTest.openDepartures();
        // the map draws a trip's course (real graph), not straight lines between its stops
        MainConfig.current.values.put("USE_REALGRAPH", "1");
        StationBoardJobTest.showCityHallTomorrowAt8(board);
        // 08:03 Trolley Blue towards Harbour Square
        StationBoardJobTest.firstDeparture(board).performClick();
        assertTrue(String.valueOf(board.currentScreen), StationBoardJobTest.settle(() -> {
            Screens.layOut(board);
            return board.currentScreen instanceof JourneyDetailsScreen;
        }));

        Menu actions = ((Toolbar) board.findViewById(R.id.toolbar)).getMenu();
        assertTrue("no Show map", StationBoardJobTest.settle(() -> Screens.layOut(board) != null && showMap(actions) != null));
        assertTrue(actions.performIdentifierAction(showMap(actions).getItemId(), 0));
        assertTrue("lines " + maps.lines + " markers " + maps.markers, StationBoardJobTest.settle(() -> {
            Screens.layOut(board);
            return !maps.lines.isEmpty() && maps.marker("City Hall") != null;
        }));
        // the line is the journey's course: through City Hall (32.7198) on to Harbour Square
        // (32.715736), at the course's 1E-5 degrees (32.71574)
        String points = String.valueOf(maps.lines.get(0).get("points"));
        assertTrue(points, points.contains("32.7198,") && points.contains("32.71574,"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void afterShowMapTheStopListCanBeShownAgain() throws Exception {
        MapsModuleStandIn.install();
        HaconActivity board = StationBoardJobTest.openDepartures();
        StationBoardJobTest.showCityHallTomorrowAt8(board);
        StationBoardJobTest.firstDeparture(board).performClick();
        assertTrue(String.valueOf(board.currentScreen), StationBoardJobTest.settle(() ->
                Screens.layOut(board, 1920) != null && board.currentScreen instanceof JourneyDetailsScreen));
        Toolbar toolbar = board.findViewById(R.id.toolbar);
        assertTrue("no Show map", StationBoardJobTest.settle(() -> Screens.layOut(board, 1920) != null && showMap(toolbar.getMenu()) != null));
        Screens.touch(board, toolbar.findViewById(showMap(toolbar.getMenu()).getItemId()));

        assertTrue("no Show list", StationBoardJobTest.settle(() -> Screens.layOut(board, 1920) != null && action(toolbar.getMenu(), "Show list") != null));
        Screens.touch(board, toolbar.findViewById(action(toolbar.getMenu(), "Show list").getItemId()));
        assertTrue("Show map not offered again", StationBoardJobTest.settle(() -> Screens.layOut(board, 1920) != null && showMap(toolbar.getMenu()) != null));
    }

    /** The journey details' "Show map" action, once it is offered. */
    static MenuItem showMap(Menu menu) {
        return action(menu, "Show map");
    }

    /** The visible action whose title starts with the text. */
    static MenuItem action(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && String.valueOf(menu.getItem(i).getTitle()).startsWith(title)) {
                return menu.getItem(i);
            }
        }
        return null;
    }
}
