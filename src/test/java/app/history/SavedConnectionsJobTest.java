package app.history;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.history.screen.SavedTripsFragment;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saving a connection: the details' save button stores the connection found (City Hall ->
 * University, as TripSearchJobTest searches it), and the drawer's "Saved connections" lists it
 * with its departure.
 */
@RunWith(RobolectricTestRunner.class)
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
    }
}
