package app.connection;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.data.Journey;
import app.stationtable.LocationOverviewFragment;
import app.stationtable.StationBoardJobTest;
import app.ui.screens.JourneyDetailsScreen;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.ui.view.ExpandView;
import de.talnolor.ui.view.StopLineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A section's trip: in the details of the overview's first connection (City Hall -> University, as
 * ConnectionDetailsJobTest opens them) a tap on the section opens its trip's journey details, with
 * the whole trip that the HCI stand-in's JourneyDetails answer gives, from its first stop on; a tap
 * on its first stop opens the stop's info tab, which lists the lines that the stand-in's LocDetails
 * gives the stop (Trolley Green too, which the trip does not take). On a phone's screen, where the
 * section, swiped into the window, is opened by a finger's tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class JourneyDetailsJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theSectionsTripShowsItsStopsFromHarbourSquare() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        int departure = ConnectionDetailsJobTest.openFirstConnection(planner);
        View list = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.list_connection_details);
        ExpandView section = null;
        for (ExpandView row : Screens.all(list, ExpandView.class)) {
            section = section == null && row.getTag() instanceof Journey ? row : section;
        }
        assertTrue("no section row", section != null);
        Screens.layOut(planner, 1920);
        View header = section.header;
        assertTrue("section not swiped into the window", Screens.swipeUntil(planner, (View) list.getParent(),
                () -> Screens.middleInWindow(header)));
        Screens.touch(planner, header);
        // the trip starts at Harbour Square 4 minutes before it reaches City Hall
        String start = TripSearchJobTest.clock(departure - 4);
        assertTrue(String.valueOf(TripSearchJobTest.screen(planner)), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(planner);
            Fragment shown = TripSearchJobTest.screen(planner);
            String stops = shown instanceof JourneyDetailsScreen ? TripSearchJobTest.texts(shown.requireView()) : "";
            return stops.contains("Harbour Square") && stops.contains(start) && stops.contains("University");
        }));
        StopLineView harbour = Screens.all(TripSearchJobTest.screen(planner).requireView(), StopLineView.class).stream()
                .filter(stop -> TripSearchJobTest.texts(stop).contains("Harbour Square")).findFirst().get();
        TripSearchJobTest.tap(harbour);
        assertTrue(String.valueOf(TripSearchJobTest.screen(planner)), StationBoardJobTest.settle(() -> {
            Screens.layOut(planner);
            Fragment shown = TripSearchJobTest.screen(planner);
            return shown instanceof LocationOverviewFragment && Screens.all(shown.requireView(), View.class).stream()
                    .anyMatch(lines -> lines.getId() == R.id.container_location_lines && lines.isShown()
                            && "Trolley Blue, Trolley Green".equals(String.valueOf(lines.getContentDescription())));
        }));
    }
}
