package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;
import app.home.screen.FavoriteConnectionFragment;
import app.home.screen.HomeScreenFragment;
import app.ralnevik.edit.RalneVikEditFragment;
import app.rss.sync.RssSyncService;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.home.view.HomeModuleFavoriteConnectionsView;
import de.talnolor.home.view.HomeModuleNearbyDeparturesView;
import de.talnolor.home.view.HomeModulePlannedConnectionsView;
import de.talnolor.home.view.HomeModuleRssView;
import de.talnolor.home.view.HomeModuleTakeMeResultView;
import de.talnolor.home.view.HomeModuleTakeMeView;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;
import de.talnolor.ui.ralnevik.view.RalneVikResultView;

import java.util.List;

import news.screen.NewsItemScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The planner drawer's "home" entry (haf_nav_stacknames) opens the home screen, which builds one
 * module view per configured home module (HOME_MODULES); on a phone's screen the trip search shows
 * at the start with the trip of the connection starred on the overview's header, each favourite near
 * the device has its page though a plain search was made between them, and the modules
 * show what the stand-ins serve: the connection saved from its details, the departures near the
 * device, take me there's trip to a place, the news channel's item, which a finger opens, and take
 * me there's second tile, which a finger opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeScreenJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theDrawersHomeEntryShowsTheConfiguredModulesWithTheirContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        View row = TripSearchJobTest.searchCityHallToUniversity(planner);
        // the trip starred on the overview's header by a finger: a favourite connection
        star(planner);
        ConnectionDetailsJobTest.open(planner, row);
        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_action_favorite));
        // Park Avenue -> Old Town starred too, then Market Street -> Airport searched, not starred
        TripSearchJobTest.back(planner);
        TripSearchJobTest.back(planner);
        search(planner, "park", "Park Avenue", "old", "Old Town");
        star(planner);
        TripSearchJobTest.back(planner);
        search(planner, "market", "Market Street", "air", "Airport");
        TripSearchJobTest.deviceAt(32.7228, -117.1586);
        // a take-me-there place at University
        RalneVikStore.getInstance().storeItem(new RalneVikItem("Campus", "work", new Location("University", 8000005, -117071700, 32775900), 0));

        new MainNavigationHandler(planner).performNavigation(planner, "home");
        // the finger that opened the screen put the window in touch mode, where the modules'
        // clickable pages take no focus that would scroll the screen to them
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main, 1920);
        assertEquals("home", main.getCurrentStack());
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof HomeScreenFragment);
        HomeScreenFragment home = (HomeScreenFragment) main.currentScreen;
        // the shipped modules: shortcuts, favourite connections, the trip search, planned
        // connections, departures nearby, the map, take me there and its trips, the quick search,
        // the current trip, the news
        assertEquals(11, home.moduleAdapter.modules.size());
        // at the start the favourite's trip and the trip search show within the window, each module above it as high as what it shows
        View favourites = home.moduleAdapter.modules.get(1);
        View tripSearch = home.moduleAdapter.modules.get(2).findViewById(R.id.button_search);
        assertTrue(TripSearchJobTest.texts(favourites), Screens.runUntil(() -> {
            Screens.layOut(main, 1920);
            ConnectionView trip = Screens.first(favourites, ConnectionView.class);
            return trip != null && Screens.inWindow(trip) && TripSearchJobTest.texts(trip).matches("(?s).*\\d\\d:\\d\\d.*")
                    && Screens.inWindow(tripSearch);
        }));
        // each favourite near the device has its page, the nearest first
        List<FavoriteConnectionFragment> pages = ((HomeModuleFavoriteConnectionsView) favourites).favoritesAdapter.pages;
        assertEquals(2, pages.size());
        assertEquals("Park Avenue", pages.get(1).connectionRequest.startLocation.getName());
        // the news module's sync of the channels, as the device runs the service it starts
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (RssSyncService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(RssSyncService.class, started).create().startCommand(0, 1);
            }
        }

        shows(main, home.moduleAdapter.modules.get(3), HomeModulePlannedConnectionsView.class, "University");
        // its pager as high as its page's rows
        ViewGroup rows = (ViewGroup) ((HomeModulePlannedConnectionsView) home.moduleAdapter.modules.get(3)).pager.getChildAt(0);
        assertEquals(rows.getChildAt(rows.getChildCount() - 1).getBottom(), rows.getHeight());
        shows(main, home.moduleAdapter.modules.get(4), HomeModuleNearbyDeparturesView.class, "City Hall");
        // take me there's trips: the place's tile with the trip's departure and its arrival's time
        HomeModuleTakeMeResultView takeMe = (HomeModuleTakeMeResultView) home.moduleAdapter.modules.get(7);
        shows(main, takeMe, HomeModuleTakeMeResultView.class, "Campus");
        RalneVikResultView tile = takeMe.resultList.resultViews.get(0);
        assertTrue(TripSearchJobTest.texts(tile), Screens.runUntil(() -> tile.durationView.isShown()
                && tile.durationView.getText().toString().matches(".*\\d\\d:\\d\\d.*") && tile.countdownView.length() > 0));
        assertTrue(TripSearchJobTest.texts(tile), Screens.swipeUntil(main, Screens.first(home.requireView(), ScrollView.class),
                () -> Screens.inWindow(tile.durationView) && Screens.inWindow(tile.countdownView)));
        shows(main, home.moduleAdapter.modules.get(10), HomeModuleRssView.class, "Line 510 diverted");
        // a finger on the news item opens it
        Screens.touch(main, Screens.withText(home.moduleAdapter.modules.get(10), "Line 510 diverted"));
        Screens.layOut(main, 1920);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof NewsItemScreen);
        // back home, a finger on take me there's second tile, "Add a favourite place", opens the place's editor
        main.onBackPressed();
        Screens.layOut(main, 1920);
        View addPlace = ((HomeModuleTakeMeView) home.moduleAdapter.modules.get(6)).ralneVikView.getChildAt(1);
        Screens.scrollIntoView(addPlace);
        Screens.layOut(main, 1920);
        Screens.touch(main, addPlace);
        Screens.layOut(main, 1920);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof RalneVikEditFragment);
    }

    /** The trip's stops picked on the request screen and searched by a finger: its overview. */
    private static void search(HaconActivity planner, String start, String from, String target, String to) throws InterruptedException {
        TripSearchJobTest.pickLocation(planner, R.id.input_start, start, from);
        TripSearchJobTest.pickLocation(planner, R.id.input_target, target, to);
        Screens.layOut(planner, 1920);
        Screens.touch(planner, ((OnlineOfflineSearchButton) TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search)).onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        Screens.layOut(planner, 1920);
    }

    /** A finger on the overview header's star, scrolled into the phone's window. */
    private static void star(HaconActivity planner) {
        View star = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_favorite);
        Screens.layOut(planner, 1920);
        Screens.scrollIntoView(star);
        assertTrue("the star is not in the window", Screens.runUntil(() -> Screens.layOut(planner, 1920) != null && Screens.inWindow(star)));
        Screens.touch(planner, star);
    }

    /** The module of the type shows the text, scrolled into the phone's window. */
    private static void shows(TalnolorApp main, View module, Class<? extends View> type, String text) {
        assertTrue(String.valueOf(module), type.isInstance(module));
        assertTrue(text + " not in " + TripSearchJobTest.texts(module), Screens.runUntil(() -> {
            Screens.layOut(main, 1920);
            return Screens.withText(module, text) != null && Screens.withText(module, text).isShown();
        }));
        Screens.scrollIntoView(Screens.withText(module, text));
        Screens.layOut(main, 1920);
        assertTrue(text, Screens.inWindow(Screens.withText(module, text)));
    }
}
