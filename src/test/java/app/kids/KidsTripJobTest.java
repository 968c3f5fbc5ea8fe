/*
 * Follows a trip from the kids dial: openDial from KidsDialJobTest with the rider at City Hall, a
 * tap on the School place, the overview's trip list, the first trip's details and the navigation
 * they start. A second test inflates the simple connection row on its own and checks that it
 * measures to a positive height while no trip is bound to it.
 */
package app.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.calrotro.DetailsScreen;
import app.connection.TripSearchJobTest;
import app.dial.screen.DialRequestFragment;
import app.kids.navigate.NavigateFragment;
import app.kids.overview.KidsOverviewFragment;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search from the kids dial to a saved place: its trips (computed by the HCI stand-in), a trip's
 * details and its navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class KidsTripJobTest {

    /**
     * Applies TripSearchJobTest's afternoon rule around each test.
     */
    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void aPlaceOfTheDialShowsItsTripsTheirDetailsAndTheNavigation() throws Exception {
        TalnolorApp main = KidsDialJobTest.openDial();
        DialRequestFragment dial = (DialRequestFragment) main.currentScreen;
        TripSearchJobTest.tap(KidsDialJobTest.place(main, dial, "School"));
        // the search asks the device for a fresh position
        assertTrue(String.valueOf(main.currentScreen), TripSearchJobTest.waitFor(() -> {
            KidsOnboardingJobTest.deviceAt(32.7198, -117.1586);
            Screens.layOut(main);
            // Waits for three things together: the overview as the current screen, its adapter
            // set, and at least one row in the connection list.
            return main.currentScreen instanceof KidsOverviewFragment
                    && ((KidsOverviewFragment) main.currentScreen).connectionAdapter != null
                    && ((RecyclerView) main.currentScreen.requireView().findViewById(R.id.list_connection)).getChildCount() > 0;
        }));
        KidsOverviewFragment overview = (KidsOverviewFragment) main.currentScreen;
        View trip = ((RecyclerView) overview.requireView().findViewById(R.id.list_connection)).getChildAt(0);
        assertEquals("University", String.valueOf(((TextView) overview.requireView().findViewById(R.id.text_target)).getText()));
        // The (?s) flag lets .* cross line breaks, so any time of the form hh:mm anywhere in the
        // row's texts matches.
        assertTrue(TripSearchJobTest.texts(trip), TripSearchJobTest.texts(trip).matches("(?s).*\\d\\d:\\d\\d.*"));

        TripSearchJobTest.tap(trip);
        assertTrue(String.valueOf(main.currentScreen), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(main);
            // The details count as ready once they name University and the navigation button is
            // enabled.
            return main.currentScreen instanceof DetailsScreen
                    && Screens.withText(main.currentScreen.requireView(), "University") != null
                    && main.currentScreen.requireView().findViewById(R.id.fab_start_navigation).isEnabled();
        }));
        // the rider walks from the current position to City Hall, where Trolley Blue leaves for University
        String details = TripSearchJobTest.texts(main.currentScreen.requireView());
        assertTrue(details, details.contains("City Hall"));

        TripSearchJobTest.tap(main.currentScreen.requireView().findViewById(R.id.fab_start_navigation));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof NavigateFragment);
        NavigateFragment navigate = (NavigateFragment) main.currentScreen;
        // More than one page in the pager means the navigation has steps to show.
        assertTrue("no steps", navigate.pager.getAdapter().getCount() > 1);
        // The header is the resource string with the destination's name filled in.
        assertEquals(main.getString(R.string.haf_kids_navigate_header_prefix, "University"), String.valueOf(navigate.headerText.getText()));
    }

    @Test
    public void aTripRowMeasuresBeforeItsTripIsSet() {
        // Inflated with no parent and no trip, then measured at most 1080 pixels wide with
        // unspecified height; a positive height shows that the row lays out before any trip is
        // set.
        View row = LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.haf_view_connection_simple, null);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(row.getMeasuredHeight() > 0);
    }
}
