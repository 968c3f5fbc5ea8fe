package app.connection;

import static org.junit.Assert.assertTrue;

import android.view.View;

import app.connection.view.ConnectionOverviewFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Later connections: after the search City Hall -> University (as TripSearchJobTest makes it),
 * the overview's "later" button loads the connections after the last one shown, which the HCI
 * stand-in computes from the scroll context of its first answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LaterConnectionsJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void laterShowsTheNextBlueTrolleyAfterTheLastConnectionShown() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        TripSearchJobTest.searchCityHallToUniversity(planner);
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) TripSearchJobTest.screen(planner);
        View list = overview.requireView().findViewById(R.id.list_connection);
        List<ConnectionView> rows = Screens.all(list, ConnectionView.class);
        int last = TripSearchJobTest.departure(rows.get(rows.size() - 1));

        // the buttons are enabled once the search has ended
        assertTrue("still searching: " + overview.searching, TripSearchJobTest.waitFor(() -> overview.laterButton.isEnabled()));
        TripSearchJobTest.tap(overview.laterButton);

        // Trolley Blue leaves City Hall every 15 minutes
        String next = TripSearchJobTest.clock(last + 15);
        assertTrue(next + " not shown", TripSearchJobTest.waitFor(() -> {
            Screens.layOut(planner);
            return TripSearchJobTest.texts(overview.requireView().findViewById(R.id.list_connection)).contains(next);
        }));
    }
}
