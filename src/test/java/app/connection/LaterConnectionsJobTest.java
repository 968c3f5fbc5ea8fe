package app.connection;

import static org.junit.Assert.assertTrue;

import android.view.View;

import app.connection.view.ConnectionOverviewFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionView;

import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Later connections: after the search City Hall -> University (as TripSearchJobTest makes it),
 * the overview's "later" button loads the connections after the last one shown, which the HCI
 * stand-in computes from the scroll context of its first answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LaterConnectionsJobTest {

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
    public void laterShowsTheNextBlueTrolleyAfterTheLastConnectionShown() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        TripSearchJobTest.searchCityHallToUniversity(planner);
        ConnectionOverviewFragment overview = (ConnectionOverviewFragment) TripSearchJobTest.screen(planner);
        View list = overview.requireView().findViewById(R.id.list_connection);
        List<ConnectionView> rows = Screens.all(list, ConnectionView.class);
        int last = departure(rows.get(rows.size() - 1));

        TripSearchJobTest.tap(overview.laterButton);

        // Trolley Blue leaves City Hall every 15 minutes
        String next = TripSearchJobTest.clock(last + 15);
        assertTrue(next + " not shown", TripSearchJobTest.waitFor(() -> {
            Screens.layOut(planner);
            return TripSearchJobTest.texts(overview.requireView().findViewById(R.id.list_connection)).contains(next);
        }));
    }

    /** The first time that the row shows: its departure. */
    static int departure(View row) {
        Matcher time = Pattern.compile("(\\d\\d):(\\d\\d)").matcher(TripSearchJobTest.texts(row));
        assertTrue(TripSearchJobTest.texts(row), time.find());
        return Integer.parseInt(time.group(1)) * 60 + Integer.parseInt(time.group(2));
    }
}
