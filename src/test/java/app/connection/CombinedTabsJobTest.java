/*
 * Drives the combined trip and departures screen through a phone's taps, with the flag that
 * enables it put into the shared MainConfig.current.values for this one test and removed again
 * afterwards. Both tabs are taken from the combined screen's tab definitions, so later steps use
 * those very screen instances. The trip tab reuses TripSearchJobTest's helpers to pick locations,
 * search and read the first row. A faked running-task list then lets back return to the combined
 * screen, where the departures tab is checked first without a stop and then with one. The stop
 * comes from the location search screen.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.view.View;
import android.widget.TextView;

import app.connection.view.CombinedConnDepFragment;
import app.connection.view.ConnectionRequestFragment2;
import app.stationtable.LocationOverviewFragment;
import app.stationtable.StationBoardJobTest;
import app.ui.screens.LocationSearchFragment;
import app.wellalin.ui.StationTableRequestFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The combined request screen (COMBINED_CONN_DEPARTURE_ENABLED, which the shipped config leaves
 * off): the trip planner opens on its two tabs; the trip tab searches City Hall to University and
 * shows the Blue Trolley's trips, the departures tab asks for a stop when searched without one and
 * shows City Hall's board once the stop is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class CombinedTabsJobTest {

    /**
     * Reuses TripSearchJobTest's rule, so this test runs under the same conditions as the helpers
     * it borrows from that class.
     */
    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    @After
    public void combinedOff() {
        MainConfig.current.values.remove("COMBINED_CONN_DEPARTURE_ENABLED");
    }

    @Test
    public void theTripTabAndTheDeparturesTabEachSearch() throws Exception {
        // Put before the planner opens, since the assertion on its first screen right after
        // depends on it.
        MainConfig.current.values.put("COMBINED_CONN_DEPARTURE_ENABLED", "1");
        HaconActivity planner = TripSearchJobTest.openPlanner();
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof CombinedConnDepFragment);
        CombinedConnDepFragment combined = (CombinedConnDepFragment) planner.currentScreen;
        // Index 0 must hold the trip request screen and index 1 the departures request; if the
        // order changes, the casts below fail with ClassCastException.
        assertEquals(2, combined.getTabDefinitions().size());
        ConnectionRequestFragment2 trips = (ConnectionRequestFragment2) combined.getTabDefinitions().get(0).screen;
        StationTableRequestFragment departures = (StationTableRequestFragment) combined.getTabDefinitions().get(1).screen;

        // the trip tab
        TripSearchJobTest.pickLocation(planner, R.id.input_start, "city", "City Hall");
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = trips.requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        // The answer arrives after the tap returns, so the first row is polled for rather than
        // read at once.
        assertTrue("no connection shown", TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        String row = TripSearchJobTest.texts(TripSearchJobTest.firstConnection(planner));
        // Either the line's number or its name passes, so a row showing only one of them still
        // counts.
        assertTrue(row, row.contains("510") || row.contains("Trolley Blue"));

        // back on the combined screen (the device's task: the ticketing menu under the planner,
        // which handles back only then), its departures tab
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Two activities with the planner on top: the planner is not alone in its task.
        task.numActivities = 2;
        task.topActivity = planner.getComponentName();
        // The shadowed ActivityManager now reports just this one task to the back handling.
        shadowOf(planner.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        planner.onBackPressed();
        Screens.layOut(planner);
        // The very same instance must be current, or the departures reference taken above would
        // belong to a screen no longer shown.
        assertSame(combined, planner.currentScreen);
        // The tab is found by its label string resource, not by a view id.
        TripSearchJobTest.tap(Screens.clickableWithText(combined.requireView(), planner.getString(R.string.haf_nav_title_timetable)));
        Screens.layOut(planner);
        assertTrue("departures tab not shown", departures.getView() != null && departures.requireView().isShown());

        // searched without a stop, it asks for one
        TripSearchJobTest.tap(Screens.clickableWithText(departures.requireView(), "Search"));
        // The message shows whichever toast appeared instead of the expected one.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                Screens.runUntil(() -> "Please enter a station.".equals(ShadowToast.getTextOfLatestToast())));
        assertSame(combined, planner.currentScreen);

        TripSearchJobTest.tap(departures.inputStationView);
        Screens.layOut(planner);
        // A tap on the station field replaces the current screen with the location search, hence
        // the cast.
        LocationSearchFragment stops = (LocationSearchFragment) planner.currentScreen;
        stops.inputField.setText("city");
        // Suggestions only show after layout, so each poll lays out the planner first; the null
        // check just chains that call into the condition.
        assertTrue("City Hall not offered", Screens.runUntil(() -> Screens.layOut(planner) != null
                && Screens.clickableWithText(stops.requireView(), "City Hall") != null));
        TripSearchJobTest.tap(Screens.clickableWithText(stops.requireView(), "City Hall"));
        Screens.layOut(planner);
        assertSame(combined, planner.currentScreen);
        assertEquals("City Hall", departures.inputStationView.getText().toString());
        TripSearchJobTest.tap(Screens.clickableWithText(departures.requireView(), "Search"));
        // The board's rows come after the screen switch, so the overview screen is awaited first,
        // then its first departure row.
        assertTrue(StationBoardJobTest.settle(() -> planner.currentScreen instanceof LocationOverviewFragment));
        assertTrue(StationBoardJobTest.settle(() -> StationBoardJobTest.firstDeparture(planner) != null));
        View first = StationBoardJobTest.firstDeparture(planner);
        assertEquals("Trolley Blue", ((TextView) first.findViewById(R.id.text_line_name)).getText().toString());
    }
}
