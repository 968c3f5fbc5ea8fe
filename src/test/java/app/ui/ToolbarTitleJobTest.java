/*
 * Walks one flow through three screens and checks the toolbar title after each change. It opens
 * the planner, asks MainNavigationHandler for "departure", and then builds a new TalnolorApp from
 * the intent that HomeScreenEditorJobTest.nextPlannerStart gives; every later check runs on that
 * activity, not on planner. Each check of currentScreen or the title follows a Screens.layOut
 * call. title reads whatever Toolbar sits under R.id.toolbar.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.widget.Toolbar;

import app.connection.TripSearchJobTest;
import app.home.HomeScreenEditorJobTest;
import app.ui.screens.LocationSearchFragment;
import app.wellalin.ui.StationTableRequestFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The planner's toolbar shows the title of the screen shown: the trip planner's, then, from the
 * drawer's Departures entry, the departures request screen's, and again after the location
 * search (which puts its input in the toolbar) goes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTitleJobTest {

    @Test
    public void theToolbarShowsTheTitleOfTheScreenShown() throws Exception {
        // The application is needed only to build the next planner start intent below.
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        assertEquals("Planner", title(planner));

        new MainNavigationHandler(planner).performNavigation(planner, "departure");
        // From here on the checks read main, the activity started with the intent, and not the
        // planner opened above.
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        // The message carries the screen actually shown, so a failure names it.
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof StationTableRequestFragment);
        assertEquals("Timetable", title(main));

        ((StationTableRequestFragment) main.currentScreen).inputStationView.performClick();
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof LocationSearchFragment);

        // Back from the location search must put the screen's own title back after the search used
        // the toolbar for its input.
        main.onBackPressed();
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof StationTableRequestFragment);
        assertEquals("Timetable", title(main));
    }

    static String title(Activity activity) {
        // String.valueOf turns a null title into "null", so a missing title fails the equality
        // check instead of throwing. A view under that id that is not a Toolbar throws
        // ClassCastException.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }
}
