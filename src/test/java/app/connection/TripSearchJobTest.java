package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.connection.request.JourneyRequest;
import app.connection.view.CombinedConnDepFragment;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ConnectionRequestFragment2;
import app.tripplanner.viewmodel.SwapLocationsFunctionKt;
import app.ui.screens.LocationSearchFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * The trip search from the planner's start (ticketing menu -> Trip Planner): origin and
 * destination picked in the location search of the request screen, the search button, and the
 * connection overview with the connections that the HCI stand-in computes from its made-up network
 * (stubs/data/hci-network.json), under a header with the day; "Current position" picked by a
 * finger fills the start and closes the search, picked again after the device moved too; a search
 * between two places that are too close together (the device's position and the stop next to it)
 * says so in words; from the device's position to Old Town, a trip with a change, the row's card
 * names Old Town as its last stop.
 */
@RunWith(RobolectricTestRunner.class)
public class TripSearchJobTest {

    private TimeZone zone;

    /**
     * The made-up network runs from 05:30 to 23:30 and the planner searches from "now": the device
     * is put in a zone where it is now past noon, so that trips run after the search time.
     */
    @Before
    public void afternoonOnTheDevice() {
        zone = afternoonZone();
    }

    /** Puts the device in a zone where it is now past noon; returns the zone it was in. */
    public static TimeZone afternoonZone() {
        TimeZone before = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = 12 - utcHour;
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset < 0 ? "-" : "+") + Math.abs(offset)));
        return before;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The zone of afternoonOnTheDevice and restoreZone, as a rule for the tests that go on from a search. */
    public static TestRule afternoon() {
        return new ExternalResource() {
            private TimeZone before;

            @Override
            protected void before() {
                before = afternoonZone();
            }

            @Override
            protected void after() {
                TimeZone.setDefault(before);
            }
        };
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aSearchFromCityHallToUniversityShowsTheBlueTrolleysTrips() throws Exception {
        HaconActivity planner = openPlanner();
        int before = minuteOfDay(Calendar.getInstance());
        String row = texts(searchCityHallToUniversity(planner));
        int after = minuteOfDay(Calendar.getInstance());
        // Trolley Blue (510) leaves City Hall 4 minutes after each quarter-hour start at Harbour
        // Square (first 05:30) and reaches University 18 minutes later.
        int departure = nextBlueTrolleyAtCityHall(before);
        if (!row.contains(clock(departure))) {
            departure = nextBlueTrolleyAtCityHall(after);
        }
        assertTrue(row, row.contains(clock(departure)));
        assertTrue(row, row.contains(clock(departure + 18)));
        assertTrue(row, row.contains("510") || row.contains("Trolley Blue"));
        // the overview's header: the day with its weekday in the device's date format, read out in
        // its long date format
        java.util.Date today = new java.util.Date();
        String day = new java.text.SimpleDateFormat("EEE", java.util.Locale.getDefault()).format(today);
        assertTrue(row, row.contains(" on " + day + ", " + DateFormat.getDateFormat(planner).format(today)));
        assertTrue(row, row.contains(DateFormat.getLongDateFormat(planner).format(today)));

        // back on the request screen, from the device's position 170 m north of Park Avenue to
        // Park Avenue: the HCI server refuses the search (LOCATIONS_TOO_CLOSE), and the overview
        // says so in words
        back(planner);
        deviceAt(32.7228, -117.1586);
        pickCurrentPosition(planner);
        // the device moved: "Current position" picked again closes the search too, with the new position
        deviceAt(32.7329, -117.146);
        TextView start = pickCurrentPosition(planner);
        assertTrue(String.valueOf(start.getText()), Screens.runUntil(() -> String.valueOf(start.getText()).contains("32.7329")));
        pickLocation(planner, R.id.input_target, "park", "Park Avenue");
        OnlineOfflineSearchButton search = screen(planner).requireView().findViewById(R.id.button_search);
        Screens.layOut(planner, 1920);
        Screens.touch(planner, search.onlineSearchButton);
        String tooClose = "Start and destination are too close together.";
        boolean said = waitFor(() -> {
            deviceAt(32.7329, -117.146);
            TextView shown = Screens.withText(Screens.layOut(planner, 1920), tooClose);
            return screen(planner) instanceof ConnectionOverviewFragment && shown != null && shown.isShown();
        });
        assertTrue(screen(planner) + texts(Screens.layOut(planner, 1920)) + ", toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), said);
        assertEquals(null, Screens.withText(Screens.layOut(planner, 1920), "LOCATIONS_TOO_CLOSE"));

        // from there to Old Town (a walk to Park Avenue, Trolley Blue, a change at Harbour Square,
        // Trolley Green): the row's card names Old Town as its last stop
        back(planner);
        pickLocation(planner, R.id.input_target, "old", "Old Town");
        deviceAt(32.7329, -117.146);
        Screens.layOut(planner, 1920);
        Screens.touch(planner, ((OnlineOfflineSearchButton) screen(planner).requireView().findViewById(R.id.button_search)).onlineSearchButton);
        assertTrue(waitFor(() -> firstConnection(planner) != null && firstConnection(planner).lastStopView.isShown()));
        assertEquals("Old Town", String.valueOf(firstConnection(planner).lastStopView.getText()));
    }

    /**
     * The request screen's switch of directions with two vias in the first two of three slots:
     * reversed, they come back in the first two slots, each with its stay.
     */
    @Test
    public void switchingDirectionsKeepsTwoViasInTheFirstSlots() {
        de.talnolor.data.Location parkAvenue = new de.talnolor.data.Location("Park Avenue");
        de.talnolor.data.Location oldTown = new de.talnolor.data.Location("Old Town");
        JourneyRequest request = new JourneyRequest(new de.talnolor.data.Location("City Hall"),
                new de.talnolor.data.Location("University"), new app.data.DateTime(), true, 3, 0);
        request.via[0] = parkAvenue;
        request.viaDurations[0] = 5;
        request.via[1] = oldTown;
        request.viaDurations[1] = 10;
        SwapLocationsFunctionKt.getSwapLocationsFunction().invoke(request);
        assertSame(oldTown, request.via[0]);
        assertSame(parkAvenue, request.via[1]);
        assertEquals(null, request.via[2]);
        assertEquals(10, request.viaDurations[0]);
        assertEquals(5, request.viaDurations[1]);
    }

    /** A search cancelled while its server-info request still runs: that request's answer is not reported. */
    @Test
    public void aCancelledSearchReportsNoLaterServerInfoAnswer() {
        app.config.TalnolorBaseActivity planner = Robolectric.buildActivity(app.config.TalnolorBaseActivity.class).get();
        app.kids.request.ConnectionLoader presenter = new app.kids.request.ConnectionLoader(planner, planner, planner) {
            @Override public void onFinished(boolean timeout) {}
        };
        java.util.List<String> reported = new java.util.ArrayList<>();
        app.kids.request.ConnectionLoader.LoadListener listener = presenter.new LoadListener(planner, false, new app.kids.request.ConnectionLoader.LoadCallback() {
            @Override public void onResult(JourneyRequest request, boolean loadGroups) { reported.add("result"); }
            @Override public void onMessage(JourneyRequest request, String message) { reported.add(message); }
        });
        JourneyRequest request = new JourneyRequest(null, null, null);
        presenter.setLoader(new app.connection.request.StartTargetInputHandler(planner, planner, planner, request, listener, null, null));
        presenter.cancelPending();
        new app.kids.request.RequestResultCallback(listener, planner, request).onComplete();
        assertEquals(Collections.emptyList(), reported);
    }

    /**
     * Picks City Hall and University on the request screen, taps its search button and returns
     * the overview's first connection row.
     */
    public static ConnectionView searchCityHallToUniversity(HaconActivity planner) throws InterruptedException {
        pickLocation(planner, R.id.input_start, "city", "City Hall");
        pickLocation(planner, R.id.input_target, "univ", "University");
        ConnectionRequestFragment2 request = (ConnectionRequestFragment2) screen(planner);
        OnlineOfflineSearchButton search = request.requireView().findViewById(R.id.button_search);
        tap(search.onlineSearchButton);
        assertTrue("no connection shown on " + screen(planner) + ", toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", fragments: "
                        + fragments(planner.getSupportFragmentManager()),
                waitFor(() -> firstConnection(planner) != null));
        return firstConnection(planner);
    }

    /**
     * Runs the main looper until the condition holds or a minute passes: the search runs on a
     * worker thread (ConnectionLoader), which the loop leaves time between its turns.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /** The ticketing menu's "Trip Planner" entry, as PlannerStartJobTest follows it. */
    public static HaconActivity openPlanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        HciServer.start(app);
        View menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
        Screens.clickableWithText(menu, "Trip Planner").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, started).setup().get();
        Screens.layOut(planner);
        assertTrue(String.valueOf(screen(planner)), isRequestScreen(screen(planner)));
        return planner;
    }

    /** Puts the device at the point, its position allowed and fresh (a search asks for a recent one). */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        device.simulateLocation(here);
    }

    /** The device's Back key, with the ticketing menu under the planner in the task (HaconActivity handles it only then). */
    public static void back(HaconActivity planner) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        task.topActivity = planner.getComponentName();
        shadowOf(planner.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        planner.onBackPressed();
    }

    /** Taps the request screen's field, types into the location search and picks the stop shown. */
    public static void pickLocation(TalnolorApp planner, int field, String typed, String stop) {
        tap(screen(planner).requireView().findViewById(field));
        Screens.layOut(planner);
        Fragment search = screen(planner);
        assertTrue(String.valueOf(search), search instanceof LocationSearchFragment);
        // the field sits in the action bar (ENABLE_INPUT_IN_ACTIONBAR) or on the screen
        EditText input = ((LocationSearchFragment) search).inputField;
        input.setText(typed);
        assertTrue(stop + " not offered", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return Screens.clickableWithText(search.requireView(), stop) != null;
        }));
        tap(Screens.clickableWithText(search.requireView(), stop));
        Screens.layOut(planner);
        Fragment back = screen(planner);
        assertTrue(String.valueOf(back), isRequestScreen(back));
        TextView shown = back.requireView().findViewById(field);
        assertEquals(stop, String.valueOf(shown.getText()));
    }

    /** A finger on the start field, then on "Current position": back on the request screen, its start field. */
    static TextView pickCurrentPosition(HaconActivity planner) {
        Screens.layOut(planner, 1920);
        Screens.touch(planner, screen(planner).requireView().findViewById(R.id.input_start));
        assertTrue(Screens.runUntil(() -> Screens.clickableWithText(Screens.layOut(planner, 1920), "Current position") != null));
        Screens.touch(planner, Screens.clickableWithText(Screens.layOut(planner, 1920), "Current position"));
        Screens.layOut(planner, 1920);
        assertTrue(String.valueOf(screen(planner)), isRequestScreen(screen(planner)));
        return screen(planner).requireView().findViewById(R.id.input_start);
    }

    /** The trip request screen, alone or as the trip tab of the combined request screen. */
    static boolean isRequestScreen(Fragment screen) {
        return screen instanceof ConnectionRequestFragment2 || screen instanceof CombinedConnDepFragment;
    }

    /** A tap: only on a control that is shown and enabled. */
    public static void tap(View control) {
        assertTrue(control + " is not shown", control.isShown());
        assertTrue(control + " is disabled", control.isEnabled());
        control.performClick();
    }

    public static Fragment screen(TalnolorApp planner) {
        return planner.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
    }

    public static ConnectionView firstConnection(TalnolorApp planner) {
        Screens.layOut(planner);
        Fragment shown = screen(planner);
        if (!(shown instanceof ConnectionOverviewFragment) || shown.getView() == null) {
            return null;
        }
        return Screens.first(shown.getView().findViewById(R.id.list_connection), ConnectionView.class);
    }

    /** What the row shows: its texts and what it reads out. */
    public static String texts(View row) {
        StringBuilder all = new StringBuilder(String.valueOf(row.getContentDescription()));
        for (TextView text : Screens.all(row, TextView.class)) {
            all.append(" | ").append(text.getText());
        }
        return all.toString();
    }

    static String fragments(androidx.fragment.app.FragmentManager manager) {
        StringBuilder all = new StringBuilder();
        for (Fragment f : manager.getFragments()) {
            all.append(f.getClass().getSimpleName()).append(f.isVisible() ? "+" : "-").append(f.getId())
                    .append('[').append(fragments(f.getChildFragmentManager())).append("] ");
        }
        return all.toString();
    }

    /** The first time that the row shows (a connection's departure), in minutes of the day. */
    public static int departure(View row) {
        Matcher time = Pattern.compile("(\\d\\d):(\\d\\d)").matcher(texts(row));
        assertTrue(texts(row), time.find());
        return Integer.parseInt(time.group(1)) * 60 + Integer.parseInt(time.group(2));
    }

    static int minuteOfDay(Calendar now) {
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    static int nextBlueTrolleyAtCityHall(int minute) {
        int first = 5 * 60 + 30 + 4;
        return first + Math.max(0, (minute - first + 14) / 15) * 15;
    }

    public static String clock(int minute) {
        return String.format("%02d:%02d", minute / 60, minute % 60);
    }
}
