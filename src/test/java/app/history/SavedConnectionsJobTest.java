package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionDetailScreen;
import app.history.screen.SavedTripsFragment;
import app.home.HomeScreenEditorJobTest;
import app.tariff.TariffListFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.history.view.ConnectionHistoryItemView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;
import de.talnolor.ui.view.QuickactionView;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Saving a connection: the details' save button stores the connection found (City Hall ->
 * University, as TripSearchJobTest searches it), and the drawer's "Saved connections" lists it
 * with its departure. With a second trip saved (Beach Road -> University), a finger on the list's
 * second row, on a phone's screen, opens the details of that row's trip; their Fares opens that
 * trip's fares (Tickets, the trip in their header), and Back returns to the details, then to the
 * list. A finger held on that row → Delete → Yes takes its trip out of Saved connections.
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
        // Fares: the trip's fares, the trip in their header; Back returns to its details
        Fragment opened = main.currentScreen;
        QuickactionView actions = opened.requireView().findViewById(R.id.connection_details_quickactions);
        Screens.scrollIntoView(actions.extContentTariffsButton);
        Screens.touch(main, actions.extContentTariffsButton);
        assertTrue("no fares shown on " + main.currentScreen, Screens.runUntil(() -> {
            Screens.layOut(main, 1920);
            return main.currentScreen instanceof TariffListFragment && Screens.withText(main.currentScreen.requireView(), "Day pass") != null;
        }));
        assertEquals("Tickets", String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getTitle()));
        String head = TripSearchJobTest.texts(main.currentScreen.requireView().findViewById(R.id.connection_detail_head));
        assertTrue(trip + " -> " + head, head.contains(TripSearchJobTest.clock(TripSearchJobTest.departure(row))));
        main.onBackPressed();
        Screens.layOut(main, 1920);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen == opened);
        main.onBackPressed();
        Screens.layOut(main, 1920);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof SavedTripsFragment);

        // a finger held on the row → Delete → Yes: its trip leaves Saved connections
        Screens.hold(Screens.all(main.currentScreen.requireView(), ConnectionHistoryItemView.class).get(1), ViewConfiguration.getLongPressTimeout() + 100);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue("no menu", menu != null && menu.isShowing());
        // the menu's Delete, tapped by a finger held a moment as a popup's list needs
        Screens.hold(Screens.withText(menu.getContentView().getRootView(), "Delete"), ViewConfiguration.getTapTimeout() + 50);
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("Delete asked nothing", asked != null && asked.isShowing() && Screens.withText(asked.getWindow().getDecorView(), "Delete this entry?") != null);
        Screens.touch(asked.getWindow(), asked.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(trip + " still listed", Screens.runUntil(() -> {
            List<ConnectionHistoryItemView> rows = Screens.all(Screens.layOut(main, 1920), ConnectionHistoryItemView.class);
            return rows.size() == 1 && !TripSearchJobTest.texts(rows.get(0)).equals(trip);
        }));
    }
}
