package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionRequestFragment2;
import app.connection.view.ViaOptionsFragment;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.ComplexButton;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The line filter from the trip planner's options (toolbar action "Options"): the line filter
 * button opens the filter screen; the lines typed there, excluded, come back to the options as
 * the button's summary and to the request screen's options line, and the trip search then finds no
 * trip on them.
 */
@RunWith(RobolectricTestRunner.class)
public class LineFilterJobTest {

    /**
     * The rule is supplied by TripSearchJobTest and wraps the test as it does there.
     */
    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theLinesExcludedInTheOptionsAreLeftOutOfTheTripsFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        new MainNavigationHandler(planner).performNavigation(planner, "connection");
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        // Trolley Green (530) and Bus 8 both run from the Airport to Old Town
        TripSearchJobTest.pickLocation(main, R.id.input_start, "airp", "Airport");
        TripSearchJobTest.pickLocation(main, R.id.input_target, "old", "Old Town");
        String found = search(main);
        // Either the line number or the line's name counts, so the check does not depend on which
        // of them a row shows.
        assertTrue(found, found.contains("530") || found.contains("Trolley Green"));
        // Back from the overview to the request screen, whose toolbar action opens the options.
        main.onBackPressed();
        Screens.layOut(main);

        HomeScreenEditorJobTest.select(main, app.getString(R.string.haf_options));
        View shown = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof ViaOptionsFragment);
        ViaOptionsFragment options = (ViaOptionsFragment) main.currentScreen;
        // The first ComplexButton on the options screen is taken as the line filter; the title
        // check below guards that choice.
        ComplexButton lineFilter = Screens.first(shown, ComplexButton.class);
        assertEquals("Line filter", lineFilter.titleView.getText().toString());
        lineFilter.performClick();
        View filterView = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof LineFilterScreen);
        // Exclude is chosen before the lines are typed.
        filterView.findViewById(R.id.line_filter_exclude).performClick();
        ((LineFilterScreen) main.currentScreen).filterInput.setText("510,530");

        // The typed lines reach the options by the back press alone, with no separate confirm.
        main.onBackPressed();
        shown = Screens.layOut(main);
        assertSame(options, main.currentScreen);
        lineFilter = Screens.first(shown, ComplexButton.class);
        // The summary joins the mode, the filter's title and the lines typed.
        assertEquals("Except lines Line filter 510,530", lineFilter.summaryView.getText().toString());

        main.onBackPressed();
        Screens.layOut(main);
        // the request screen's options line names the filter
        View request = TripSearchJobTest.screen(main).requireView();
        assertNotNull(TripSearchJobTest.texts(request), Screens.withText(request, "Options: Except lines Line filter 510,530"));
        found = search(main);
        // Neither the number nor the name of the excluded trolley may appear, while Bus 8, on the
        // same route, must still be found.
        assertFalse(found, found.contains("530") || found.contains("Trolley Green"));
        assertTrue(found, found.contains("Bus 8"));
    }

    /** Taps the request screen's search button; the texts of the connections that the overview shows. */
    static String search(TalnolorApp main) throws InterruptedException {
        // Throws ClassCastException if any other screen is current.
        ConnectionRequestFragment2 request = (ConnectionRequestFragment2) TripSearchJobTest.screen(main);
        OnlineOfflineSearchButton search = request.requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        // The rows are read only once a first connection exists, so an empty overview fails here
        // rather than in the contains checks.
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(main) != null));
        StringBuilder all = new StringBuilder();
        // Rows are joined with newlines, so the callers' contains checks cover every row at once.
        for (ConnectionView row : Screens.all(TripSearchJobTest.screen(main).requireView(), ConnectionView.class)) {
            all.append(TripSearchJobTest.texts(row)).append('\n');
        }
        return all.toString();
    }
}
