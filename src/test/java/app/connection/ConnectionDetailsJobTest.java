package app.connection;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.connection.view.ConnectionDetailScreen;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;

import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The details of a connection: a tap on the overview's first row (City Hall -> University, as
 * TripSearchJobTest searches it) opens the connection's details with its section, from the
 * boarding stop to the stop where it ends, at the times the HCI stand-in computed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionDetailsJobTest {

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
    public void aTappedConnectionShowsItsSectionFromCityHallToUniversity() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        View row = TripSearchJobTest.searchCityHallToUniversity(planner);
        Matcher time = Pattern.compile("(\\d\\d):(\\d\\d)").matcher(TripSearchJobTest.texts(row));
        assertTrue(TripSearchJobTest.texts(row), time.find());
        int departure = Integer.parseInt(time.group(1)) * 60 + Integer.parseInt(time.group(2));

        View clickable = row;
        while (clickable != null && !clickable.hasOnClickListeners()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        TripSearchJobTest.tap(clickable);
        Screens.layOut(planner);

        Fragment shown = TripSearchJobTest.screen(planner);
        assertTrue(String.valueOf(shown), shown instanceof ConnectionDetailScreen);
        String sections = TripSearchJobTest.texts(shown.requireView().findViewById(R.id.list_connection_details));
        // Trolley Blue: City Hall, then Park Avenue 6 minutes and University 18 minutes later
        assertTrue(sections, sections.contains("City Hall"));
        assertTrue(sections, sections.contains(TripSearchJobTest.clock(departure)));
        assertTrue(sections, sections.contains("University"));
        assertTrue(sections, sections.contains(TripSearchJobTest.clock(departure + 18)));
    }
}
