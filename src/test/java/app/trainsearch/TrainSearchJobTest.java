/*
 * Opens TalnolorApp through a VIEW intent whose URI uses the app's inter-app scheme with host
 * "trainsearch", and checks that it lands on the train search screen. It types line number 510,
 * taps the online part of the search button and polls until the results screen holds trips. It
 * then checks the trip count for the day and that the first row names both end stops.
 */
package app.trainsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import app.connection.TripSearchJobTest;
import app.trainsearch.screens.ResultsFragment;
import app.trainsearch.screens.TrainSearchFragment;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;
import de.talnolor.trainsearch.JourneyInfoView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;

/**
 * The train search, as the planner's inter-app link "trainsearch" opens it: a line number typed
 * in and the search button give the line's trips of the day, which the HCI stand-in's JourneyMatch
 * computes from its network (Trolley Blue, 510: Harbour Square - University, every 15 minutes from
 * 05:30 to 23:30, both ways).
 */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchJobTest {

    @Test
    public void aLineNumberFindsTheLinesTripsOfTheDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer.start(app);
        // The scheme comes from the app's resource, so the link follows whatever value that
        // resource holds.
        String scheme = app.getString(R.string.haf_interapp_intent_filter_scheme);
        // setClass addresses the intent to TalnolorApp directly, so Robolectric builds it without
        // resolving the intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://trainsearch")).setClass(app, TalnolorApp.class);
        TalnolorApp planner = Robolectric.buildActivity(TalnolorApp.class, link).setup().get();
        Screens.layOut(planner);
        assertTrue(String.valueOf(planner.currentScreen), planner.currentScreen instanceof TrainSearchFragment);
        TrainSearchFragment search = (TrainSearchFragment) planner.currentScreen;

        search.startInput.setText("510");
        TripSearchJobTest.tap(((OnlineOfflineSearchButton) search.searchButton).onlineSearchButton);
        // Each round lays the planner out again, so currentScreen moves on to the results screen
        // once it is shown.
        assertTrue("no trips shown on " + planner.currentScreen, TripSearchJobTest.waitFor(() -> {
            Screens.layOut(planner);
            return planner.currentScreen instanceof ResultsFragment && ((ResultsFragment) planner.currentScreen).results.size() > 0;
        }));
        ResultsFragment results = (ResultsFragment) planner.currentScreen;
        // From 05:30 to 23:30 every 15 minutes is 18 hours × 4 + 1 = 73 trips each way, 146 for
        // both directions.
        assertEquals(2 * 73, results.results.size());
        ListView list = results.requireView().findViewById(R.id.list_train_search_result);
        // The first row is checked for both end stops, which holds whichever direction it runs.
        String first = TripSearchJobTest.texts(Screens.first(list, JourneyInfoView.class));
        assertTrue(first, first.contains("Harbour Square") && first.contains("University"));
    }
}
