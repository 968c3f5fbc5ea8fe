package app.stationtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connection.TripSearchJobTest;
import app.data.DateTime;
import app.favorite.StoreRegistry;
import app.search.online.CombinedWellaLinService;
import app.search.online.SearchHandlerBase;
import app.search.online.StationTableRequest;
import app.search.online.WellaLinRequest;
import app.ui.screens.LocationSearchFragment;
import app.wellalin.ui.StationTableRequestFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.ui.history.view.StationTableRequestHistoryItemView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * The station board: the ticketing menu's Schedule entry opens the planner on the departures
 * request screen; the stop is chosen in the location search, the search shows the stop's board, computed by the HCI stand-in from its network; a
 * search without a stop asks for one; without a date and time the board starts now. The trip
 * planner's history panel lists a board search, and the row's star marks its stop a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class StationBoardJobTest {

    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    /** The board's request is one for the whole app (StationTableRequest): each test starts blank. */
    @Before
    public void blankRequest() {
        StationTableRequest.INSTANCE.commit(new WellaLinRequest(null, null, true));
    }

    @Test
    public void theScheduleEntryShowsTheDeparturesOfTheChosenStop() throws Exception {
        HaconActivity board = openDepartures();
        showCityHallTomorrowAt8(board);

        // City Hall is on Trolley Blue only: 08:03 towards Harbour Square, 08:04 towards University
        View first = firstDeparture(board);
        assertEquals("08:03", ((TextView) first.findViewById(R.id.text_stop_time)).getText().toString());
        assertEquals("Trolley Blue", ((TextView) first.findViewById(R.id.text_line_name)).getText().toString());
        assertEquals("\u2192 Harbour Square", ((TextView) first.findViewById(R.id.text_direction)).getText().toString());
    }

    @Test
    public void aBoardForNowListsTheDeparturesAfterNow() throws Exception {
        HaconActivity board = openDepartures();
        int before = minuteOfDay();
        showCityHall(board);
        int after = minuteOfDay();

        // City Hall is on Trolley Blue only: towards University at 4 past each quarter-hour (from
        // 05:34), towards Harbour Square at 3 past (from 05:48); the board counts down to the next
        String first = ((TextView) firstDeparture(board).findViewById(R.id.text_stop_time)).getText().toString();
        assertTrue(first, first.equals(countdown(board, nextAtCityHall(before) - before))
                || first.equals(countdown(board, nextAtCityHall(after) - after)));
    }

    @Test
    public void aBoardSearchIsListedInThePlannersHistoryWithItsStar() throws Exception {
        showCityHall(openDepartures());

        // menu -> Trip Planner: the request screen's history panel lists the board search
        HaconActivity planner = TripSearchJobTest.openPlanner();
        Fragment request = TripSearchJobTest.screen(planner);
        View panel = request.requireView().findViewById(R.id.tabhost_history);
        StationTableRequestHistoryItemView row = Screens.first(panel, StationTableRequestHistoryItemView.class);
        assertNotNull("the board search is not in the history", row);
        assertEquals("City Hall", row.directionView.getText().toString());

        // the panel's item click listener (HistoryConnectionSelectListener) reruns trip searches
        // only: the board search's row keeps the request screen shown
        TripSearchJobTest.tap(row);
        ShadowLooper.idleMainLooper();
        Screens.layOut(planner);
        assertSame(request, TripSearchJobTest.screen(planner));

        // its star: without STBOARD_SHOW_STBOARD_FAVORITES the board's stop becomes a favourite
        Location stop = row.historyItem.value().startLocation;
        assertFalse(StoreRegistry.isFavorite(stop));
        TripSearchJobTest.tap(row.favoriteView.favoriteButton);
        assertTrue(StoreRegistry.isFavorite(stop));
    }

    private static int minuteOfDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    @Test
    public void theBoardsOptionsShowItsGroupingAndCountdownModes() throws Exception {
        HaconActivity board = openDepartures();
        showCityHall(board);
        LocationOverviewFragment overview = (LocationOverviewFragment) board.currentScreen;
        overview.viewModel.stationTableProvider.groupedSetting.setValue(true);
        overview.viewModel.stationTableProvider.countdownSetting.setValue(false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("grouped by line is not checked", overview.stationTableOptions.lineButton.isChecked());
        assertTrue("times is not checked", overview.stationTableOptions.timesButton.isChecked());
    }

    @Test
    public void withOfflineDataTheBoardHasBothServicesAndSearchesOnlineFirst() throws Exception {
        HaconActivity board = openDepartures();
        MainConfig.current.values.put("SEARCH_METHOD", "HYBRID");
        MainConfig.current.values.put("USE_OFFLINE_DATA", "1");
        showCityHall(board);
        StationTableViewModel model = ((LocationOverviewFragment) board.currentScreen).viewModel;
        SearchHandlerBase handler = model.serverFilter.searchHelper.cachedSource != null
                ? model.serverFilter.searchHelper.cachedSource : model.localFilter.searchHelper.cachedSource;
        assertTrue(String.valueOf(handler), handler instanceof CombinedWellaLinService);
        assertFalse("the board fell back to its offline service", handler.isOnlineSearch());
    }

    /** The board's countdown text for a departure in the given minutes. */
    private static String countdown(HaconActivity board, int minutes) {
        return minutes == 0 ? board.getString(R.string.haf_format_stationlist_countdown_now)
                : board.getResources().getQuantityString(R.plurals.haf_format_stationlist_countdown_in, minutes, minutes);
    }

    /** The next minute of the day, from the given one on, when Trolley Blue leaves City Hall. */
    private static int nextAtCityHall(int minute) {
        while (minute % 15 != 3 && minute % 15 != 4) {
            minute++;
        }
        return minute;
    }

    /** On the departures request screen: City Hall's board tomorrow from 08:00, until it shows a row. */
    public static void showCityHallTomorrowAt8(HaconActivity board) throws InterruptedException {
        StationTableRequestFragment request = (StationTableRequestFragment) board.currentScreen;

        // departures tomorrow from 08:00, as the date and time control sets them
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 8);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        request.requestController.setDateTime(new DateTime(at.getTime()));
        showCityHall(board);
    }

    /** On the departures request screen: City Hall picked and searched, until its board shows a row. */
    public static void showCityHall(HaconActivity board) throws InterruptedException {
        StationTableRequestFragment request = (StationTableRequestFragment) board.currentScreen;

        // the stop field opens the location search: type, then pick the match
        tap(request.inputStationView);
        Screens.layOut(board);
        LocationSearchFragment search = (LocationSearchFragment) board.currentScreen;
        search.inputField.setText("city");
        View results = search.rootView.findViewById(R.id.list_location_results);
        assertTrue(Screens.runUntil(() -> Screens.layOut(board) != null && Screens.clickableWithText(results, "City Hall") != null));
        tap(Screens.clickableWithText(results, "City Hall"));
        Screens.layOut(board);
        assertSame(request, board.currentScreen);
        assertEquals("City Hall", request.inputStationView.getText().toString());

        tap(Screens.clickableWithText(request.requireView(), "Search"));
        // first only the main looper runs while the stop is resolved: laying the screen out
        // meanwhile stalls the resolver thread
        assertTrue(settle(() -> board.currentScreen instanceof LocationOverviewFragment));
        assertTrue(settle(() -> firstDeparture(board) != null));
    }

    @Test
    public void aSearchWithoutAStopAsksForOneAndShowsNoBoard() throws Exception {
        HaconActivity board = openDepartures();
        StationTableRequestFragment request = (StationTableRequestFragment) board.currentScreen;

        tap(Screens.clickableWithText(request.requireView(), "Search"));

        String asked = "Please enter a station.";
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                Screens.runUntil(() -> asked.equals(ShadowToast.getTextOfLatestToast())));
        assertSame(request, board.currentScreen);
    }

    /**
     * The ticketing menu (the planner's drawer too) and its Schedule entry, which opens the planner
     * on the departures request screen.
     */
    public static HaconActivity openDepartures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        HciServer.start(app);
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        // as PlannerStartJobTest clicks the menu's Trip Planner entry
        Screens.clickableWithText(menu, "Schedule").performClick();
        Intent schedule = shadowOf(app).getNextStartedActivity();
        assertEquals(HaconActivity.class.getName(), schedule.getComponent().getClassName());
        HaconActivity board = Robolectric.buildActivity(HaconActivity.class, schedule).setup().get();
        Screens.layOut(board);
        assertEquals("departure", board.getCurrentStack());
        assertTrue(String.valueOf(board.currentScreen), board.currentScreen instanceof StationTableRequestFragment);
        return board;
    }

    /** A tap: only on a control that is there, shown and enabled. */
    private static void tap(View control) {
        assertTrue(control + " is not shown", control != null && control.isShown() && control.isEnabled());
        control.performClick();
    }

    /**
     * Lets the search's threads run (real time passes) and the main looper catch up, until the
     * condition holds or 15 s pass.
     */
    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return done.getAsBoolean();
    }

    /** The board's first departure row, once the board shows one. */
    public static View firstDeparture(HaconActivity activity) {
        Screens.layOut(activity);
        for (RecyclerView list : Screens.all(activity.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getId() == R.id.list_station) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (row.findViewById(R.id.text_stop_time) != null) {
                        return row;
                    }
                }
            }
        }
        return null;
    }
}
