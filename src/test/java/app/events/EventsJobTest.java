package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;
import android.widget.TextView;

import app.connection.TripSearchJobTest;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.events.EventView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The events from the planner's drawer entry "events": the overview lists the day's events that
 * the HCI stand-in computes for the stops of its network, ordered by their time, each with its
 * time and stop, under the category bar's "All events", which lists the server's event groups (a
 * choice keeps the group's events only); a row opens the event's page, which the
 * stand-in serves from the event's name, stop and time, with its buttons "Plan trip" and "Show map".
 */
@RunWith(RobolectricTestRunner.class)
public class EventsJobTest {

    @Test
    public void theEventsEntryListsTheDaysEventsByTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        new MainNavigationHandler(planner).performNavigation(planner, "events");
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof EventOverviewScreen);
        EventOverviewScreen overview = (EventOverviewScreen) main.currentScreen;

        assertTrue("no events listed", TripSearchJobTest.waitFor(() -> overview.eventAdapter.getCount() == 2
                && Screens.all(Screens.layOut(main), EventView.class).size() == 2));
        List<EventView> rows = Screens.all(overview.eventList, EventView.class);
        assertEquals("Old Town Market", rows.get(0).nameView.getText().toString());
        assertEquals("09:00, Old Town", rows.get(0).locationNameView.getText().toString());
        assertEquals("Harbour Jazz Night", rows.get(1).nameView.getText().toString());
        assertEquals("19:30, Harbour Square", rows.get(1).locationNameView.getText().toString());
        assertEquals("All events", overview.filterButton.getText().toString());
        assertTrue("the rows are not one below another", rows.get(0).getBottom() <= rows.get(1).getTop());

        // the category bar lists the server's event groups; a choice keeps its events only
        TripSearchJobTest.tap(overview.filterButton);
        assertTrue("no groups: " + TripSearchJobTest.texts(overview.filterBar), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(main);
            return Screens.withText(overview.filterBar, "Music") != null && Screens.withText(overview.filterBar, "Markets") != null;
        }));
        TripSearchJobTest.tap(Screens.withText(overview.filterBar, "Markets"));
        Screens.layOut(main);
        assertEquals("Markets", overview.filterButton.getText().toString());
        assertEquals(1, overview.eventAdapter.getCount());
        rows = Screens.all(overview.eventList, EventView.class);
        assertEquals(1, rows.size());
        assertEquals("Old Town Market", rows.get(0).nameView.getText().toString());

        TripSearchJobTest.tap(rows.get(0));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof EventDetailScreen);
        WebView page = main.currentScreen.requireView().findViewById(R.id.container);
        TextView planTrip = main.currentScreen.requireView().findViewById(R.id.button_search);
        TextView showMap = main.currentScreen.requireView().findViewById(R.id.detail_map_button);
        assertEquals("Plan trip | Show map", planTrip.getText() + " | " + showMap.getText());
        // the page, then Plan trip, then Show map, one below another
        assertTrue(page.getBottom() + " " + planTrip.getTop() + "-" + planTrip.getBottom() + " " + showMap.getTop(),
                page.getBottom() <= planTrip.getTop() && planTrip.getBottom() <= showMap.getTop());
        String url = shadowOf(page).getLastLoadedUrl();
        assertNotNull("no page loaded", url);
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h1>Old Town Market</h1>") && html.contains("<p>Old Town, ")
                && html.contains("09:00"));
    }
}
