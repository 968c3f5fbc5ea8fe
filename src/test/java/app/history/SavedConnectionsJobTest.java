package app.history;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionDetailScreen;
import app.history.screen.SavedTripsFragment;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.history.view.ConnectionHistoryItemView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Saving a connection: the details' save button stores the connection found (City Hall ->
 * University, as TripSearchJobTest searches it), and the drawer's "Saved connections" lists it
 * with its departure. With a second trip saved (Beach Road -> University), a finger on the list's
 * second row, on a phone's screen, opens the details of that row's trip; Back returns to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SavedConnectionsJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void aSavedConnectionIsListedUnderSavedConnections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        int departure = ConnectionDetailsJobTest.openFirstConnection(planner);
        Fragment details = TripSearchJobTest.screen(planner);
        TripSearchJobTest.tap(details.requireView().findViewById(R.id.button_action_favorite));
        TripSearchJobTest.back(planner);
        TripSearchJobTest.back(planner);
        TripSearchJobTest.pickLocation(planner, R.id.input_start, "beach", "Beach Road");
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        ConnectionDetailsJobTest.open(planner, TripSearchJobTest.firstConnection(planner));
        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_action_favorite));

        String[] titles = app.getResources().getStringArray(R.array.haf_nav_titles);
        String tag = app.getResources().getStringArray(R.array.haf_nav_stacknames)[Arrays.asList(titles).indexOf("Saved connections")];
        new MainNavigationHandler(planner).performNavigation(planner, tag);
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof SavedTripsFragment);

        String shown = TripSearchJobTest.clock(departure);
        assertTrue("not listed", TripSearchJobTest.waitFor(() -> {
            String texts = TripSearchJobTest.texts(Screens.layOut(main));
            return texts.contains("City Hall") && texts.contains("University") && texts.contains(shown);
        }));

        // a finger on the second row: the details of its trip, its departure and stops
        assertTrue(Screens.runUntil(() -> Screens.all(Screens.layOut(main, 1920), ConnectionHistoryItemView.class).size() == 2));
        ConnectionHistoryItemView row = Screens.all(main.currentScreen.requireView(), ConnectionHistoryItemView.class).get(1);
        String trip = TripSearchJobTest.texts(row);
        Screens.touch(main, row);
        Screens.layOut(main, 1920);
        assertTrue(trip + " opened " + main.currentScreen, main.currentScreen instanceof ConnectionDetailScreen);
        String sections = TripSearchJobTest.texts(main.currentScreen.requireView().findViewById(R.id.list_connection_details));
        for (String part : new String[]{TripSearchJobTest.clock(TripSearchJobTest.departure(row)), trip.contains("Beach Road") ? "Beach Road" : "City Hall", "University"}) {
            assertTrue(trip + " -> " + sections, sections.contains(part));
        }
        main.onBackPressed();
        Screens.layOut(main, 1920);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof SavedTripsFragment);
    }
}
