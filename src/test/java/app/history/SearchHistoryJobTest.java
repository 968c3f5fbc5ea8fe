package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ConnectionRequestFragment2;
import app.favorite.StoreRegistry;
import app.locationsearch.SearchItem;
import app.ui.screens.LocationSearchFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.ui.history.view.ConnectionRequestHistoryItemView;
import de.talnolor.ui.history.view.LocationHistoryItemView;
import de.talnolor.ui.view.FrameworkTabHost;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The planner's history: a trip search is listed in the request screen's history panel, and its
 * row runs the search again; a searched stop is offered by the location search's history and can be
 * starred in the panel's location list. Park Avenue is not among the stops that a first start puts
 * into the history (res/raw/haf_default_locations.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FrameworkTabHost.class, FrameworkTabHost.Spec.class})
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
    public void aSearchIsListedInTheRequestScreensHistoryAndItsRowSearchesAgain() throws Exception {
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

        TripSearchJobTest.tap(row);
        assertTrue("the history row did not search", TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) TripSearchJobTest.screen(planner);
        assertEquals("City Hall", overview.request.startLocation.getName());
        assertEquals("University", overview.request.target.getName());
    }

    @Test
    public void aSearchedStopIsInTheLocationSearchsHistoryAndCanBeStarred() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        Fragment start = TripSearchJobTest.screen(planner);
        TripSearchJobTest.pickLocation(planner, R.id.input_start, "park", "Park Avenue");
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        backTo(planner, start);

        // the location search, its field emptied: the history's stops
        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.input_target));
        Screens.layOut(planner);
        LocationSearchFragment locations = (LocationSearchFragment) TripSearchJobTest.screen(planner);
        locations.inputField.setText("");
        assertTrue("Park Avenue not in the history", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return historyOffers(locations, "Park Avenue");
        }));
        backTo(planner, start);

        // the request screen's location list: the star marks the stop as a favourite
        View panel = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.tabhost_history);
        TripSearchJobTest.tap(Screens.clickableWithText(panel, planner.getString(R.string.haf_history_title_locations)));
        Screens.layOut(planner);
        LocationHistoryItemView parkAvenue = null;
        for (LocationHistoryItemView row : Screens.all(panel, LocationHistoryItemView.class)) {
            if (Screens.withText(row, "Park Avenue") != null) {
                parkAvenue = row;
            }
        }
        assertNotNull("Park Avenue not in the location list", parkAvenue);
        TripSearchJobTest.tap(parkAvenue.locationView.favoriteView.favoriteButton);
        assertTrue(StoreRegistry.isFavorite(parkAvenue.historyItem.value()));
        assertTrue(parkAvenue.locationView.favoriteView.favorite);
    }

    /**
     * Back to the request screen: the planner's stack brings it to the top again, as its back does
     * (HaconActivity's own back first asks the device's task list, which Robolectric leaves empty).
     */
    private static void backTo(HaconActivity planner, Fragment request) {
        planner.getNavigation().navigate((app.binding.PageFragment) request, null, 0);
        Screens.layOut(planner);
    }

        private static boolean historyOffers(LocationSearchFragment search, String stop) {
        if (search.adapter.suggestions == null) {
            return false;
        }
        for (SearchItem item : search.adapter.suggestions) {
            if (item.historyFlag && stop.equals(item.name)) {
                return true;
            }
        }
        return false;
    }
}
