package app.history;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import app.connection.TripSearchJobTest;
import app.favorite.StoreRegistry;
import app.locationsearch.SearchItem;
import app.ui.screens.LocationSearchFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.ui.history.view.LocationHistoryItemView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The planner's location history: a searched stop is offered by the location search's history and
 * can be starred in the request screen's location list, and a second stop after it. Park Avenue is
 * not among the stops that a first start puts into the history (res/raw/haf_default_locations.json).
 * A class of its own: the request screen's header tints its icons on a static canvas that outlives
 * one Robolectric test.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationHistoryJobTest {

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
    public void aSearchedStopIsInTheLocationSearchsHistoryAndCanBeStarred() throws Exception {
        // a finger's tap puts the window in touch mode, where a row (clickable, so focusable, but not
        // in touch mode) takes no focus; Robolectric's windows start outside touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HaconActivity planner = TripSearchJobTest.openPlanner();
        Fragment start = TripSearchJobTest.screen(planner);
        TripSearchJobTest.pickLocation(planner, R.id.input_start, "park", "Park Avenue");
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        SearchHistoryJobTest.backTo(planner, start);

        // the location search: the field's stop, prefilled, counts as empty, so the history's stops
        // show (emptying the field would search the same "" again, which a running search swallows)
        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.input_target));
        Screens.layOut(planner);
        LocationSearchFragment locations = (LocationSearchFragment) TripSearchJobTest.screen(planner);
        assertTrue("Park Avenue not in the history", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return historyOffers(locations, "Park Avenue");
        }));
        SearchHistoryJobTest.backTo(planner, start);

        // the request screen's location list: the star marks the stop as a favourite
        View panel = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.tabhost_history);
        TripSearchJobTest.tap(Screens.clickableWithText(panel, planner.getString(R.string.haf_history_title_locations)));
        Screens.layOut(planner);
        LocationHistoryItemView parkAvenue = star(planner, panel, "Park Avenue");
        assertTrue(StoreRegistry.isFavorite(parkAvenue.historyItem.value()));
        assertTrue(parkAvenue.locationView.favoriteView.favorite);
        // a second stop starred: the list's rows move, and the planner lays out again
        LocationHistoryItemView university = star(planner, panel, "University");
        Screens.layOut(planner);
        assertTrue(StoreRegistry.isFavorite(university.historyItem.value()));
    }

    /** Taps the star of the stop's row in the request screen's location list; returns the row. */
    private static LocationHistoryItemView star(HaconActivity planner, View panel, String stop) {
        Screens.layOut(planner);
        LocationHistoryItemView row = null;
        for (LocationHistoryItemView shown : Screens.all(panel, LocationHistoryItemView.class)) {
            if (Screens.withText(shown, stop) != null) {
                row = shown;
            }
        }
        assertNotNull(stop + " not in the location list", row);
        TripSearchJobTest.tap(row.locationView.favoriteView.favoriteButton);
        return row;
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
