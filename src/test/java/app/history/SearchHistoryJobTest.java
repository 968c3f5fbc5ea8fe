package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ConnectionRequestFragment2;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.ui.history.view.ConnectionRequestHistoryItemView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The planner's history: a trip search is listed in the request screen's history panel, and its
 * row, tapped in its middle on a phone's screen, opens the overview of that request again, which
 * searches it again and shows its trips; the history then still lists that search once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchHistoryJobTest {

    private TimeZone zone;

    @Before
    public void afternoonOnTheDevice() {
        zone = TripSearchJobTest.afternoonZone();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aSearchIsListedInTheRequestScreensHistoryAndItsRowOpensItAgain() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        Fragment start = TripSearchJobTest.screen(planner);
        TripSearchJobTest.searchCityHallToUniversity(planner);
        backTo(planner, start);

        Fragment request = TripSearchJobTest.screen(planner);
        assertTrue(String.valueOf(request), request instanceof ConnectionRequestFragment2);
        ConnectionRequestHistoryItemView row = Screens.first(request.requireView(), ConnectionRequestHistoryItemView.class);
        assertNotNull("no search in the history", row);
        assertEquals("City Hall", String.valueOf(row.fromView.getText()));
        assertEquals("University", String.valueOf(row.toView.getText()));

        // a finger on the row's middle, on a phone's screen, opens it and leaves its star as it was
        Screens.layOut(planner, 1920);
        assertTrue("the row is not in the window", Screens.inWindow(row));
        Screens.touch(planner, row);
        assertFalse("the tap starred the search", row.historyItem.isFavorite());
        assertTrue("the history row opened no overview", TripSearchJobTest.waitFor(() -> TripSearchJobTest.screen(planner) instanceof ConnectionOverviewFragment));
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) TripSearchJobTest.screen(planner);
        assertEquals("City Hall", overview.request.startLocation.getName());
        assertEquals("University", overview.request.target.getName());
        assertTrue("the rerun shows no trip", TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        String trip = TripSearchJobTest.texts(TripSearchJobTest.firstConnection(planner));
        assertTrue(trip, trip.contains("510") || trip.contains("Trolley Blue"));

        // the rerun search keeps its one row
        backTo(planner, request);
        int rows = 0;
        for (ConnectionRequestHistoryItemView listed : Screens.all(request.requireView(), ConnectionRequestHistoryItemView.class)) {
            rows += "City Hall".contentEquals(listed.fromView.getText()) && "University".contentEquals(listed.toView.getText()) ? 1 : 0;
        }
        assertEquals("rows of the rerun route", 1, rows);
    }

    /**
     * Back to the request screen: the planner's stack brings it to the top again, as its back does
     * (HaconActivity's own back first asks the device's task list, which Robolectric leaves empty).
     */
    static void backTo(HaconActivity planner, Fragment request) {
        planner.getNavigation().navigate((app.binding.PageFragment) request, null, 0);
        Screens.layOut(planner);
    }
}
