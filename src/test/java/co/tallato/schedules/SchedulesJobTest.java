/*
 * Three Robolectric tests drive the schedules screen over the app's GtfsDb database. Two of them
 * first write a small feed with madeUpFeed and trip: three stops, and five trips whose stop times
 * fall ten minutes apart. They pick an origin and a destination through select and check the trip
 * list. The third test lets the Use Tickets start download a feed, with DeviceDownloads acting as
 * the device's download provider. It waits for that feed's eight stops, opens the screen from the
 * menu and checks the trips between two named stops. The position helper finds a stop by name, and
 * the stops helper counts what the database holds.
 */
package co.tallato.schedules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.NavigationDrawerTest;
import co.tallato.base.Screens;
import co.tallato.gtfs.GtfsDb;
import co.tallato.menu.MenuActivity;
import co.tallato.use_tickets.UseTicketsActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The schedules screen over a made-up GTFS feed in the app's schedule database: choosing an
 * origin offers the stops that its trips reach later, and a destination lists the trips of the
 * day from the one to the other, leaving out trips that run the other way or not that day, each
 * row with its times. From the program's start, the schedule database is the feed that the start's
 * update downloads, and the menu opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulesJobTest {

    /**
     * Creates the feed's tables and adds one agency and two services: DAILY runs every weekday in
     * its date range, and NEVER runs on none.
     */
    private static final String[] FEED = {
            "CREATE TABLE agency (agency_id TEXT, agency_name TEXT, agency_url TEXT, agency_timezone TEXT,"
                    + " agency_lang TEXT, agency_phone TEXT)",
            "CREATE TABLE agency_additional (agency_id TEXT)",
            "CREATE TABLE stops (stop_id TEXT, stop_code TEXT, stop_name TEXT, stop_desc TEXT, stop_lat REAL,"
                    + " stop_lon REAL, zone_id TEXT, stop_url TEXT, location_type TEXT, parent_station TEXT,"
                    + " stop_timezone TEXT, wheelchair_boarding INTEGER, agency_id TEXT)",
            "CREATE TABLE stop_regions (stop_id TEXT, region_id TEXT)",
            "CREATE TABLE trips (trip_id TEXT, service_id TEXT, route_id TEXT)",
            "CREATE TABLE stop_times (trip_id TEXT, arrival_time TEXT, departure_time TEXT, stop_id TEXT,"
                    + " stop_sequence INTEGER, agency_id TEXT)",
            "CREATE TABLE calendar (service_id TEXT, monday INTEGER, tuesday INTEGER, wednesday INTEGER,"
                    + " thursday INTEGER, friday INTEGER, saturday INTEGER, sunday INTEGER, start_date TEXT,"
                    + " end_date TEXT)",
            "CREATE TABLE calendar_dates (service_id TEXT, date TEXT, exception_type INTEGER)",
            "INSERT INTO agency VALUES ('A', 'Harbor Lines', 'http://localhost', 'UTC', 'en', '')",
            "INSERT INTO agency_additional VALUES ('A')",
            "INSERT INTO calendar VALUES ('DAILY', 1, 1, 1, 1, 1, 1, 1, '20000101', '20991231')",
            "INSERT INTO calendar VALUES ('NEVER', 0, 0, 0, 0, 0, 0, 0, '20000101', '20991231')",
    };

    /**
     * Set by madeUpFeed or by the third test, and used for the database path.
     */
    private Application app;

    static {
        // Spinners select as on a device (the listener hears of it after layout, with the row's
        // view), not at once with no view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Writes the feed straight into the file at GtfsDb's database path before any screen opens it.
     */
    private void madeUpFeed() throws Exception {
        app = TestRider.backend();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(GtfsDb.DATABASE_NAME), null);
        for (String statement : FEED) {
            db.execSQL(statement);
        }
        String[] stops = {"Harbor", "Market", "Uptown"};
        for (int i = 0; i < stops.length; i++) {
            // Stop ids and codes are S0, S1 and S2 for Harbor, Market and Uptown, in that order;
            // the tests rely on S2 being Uptown.
            db.execSQL("INSERT INTO stops VALUES (?, ?, ?, '', 0, 0, 'Z', '', '0', '', 'UTC', 0, 'A')",
                    new Object[]{"S" + i, "S" + i, stops[i]});
        }
        // Three daily trips Harbor -> Market -> Uptown, one the other way, one that never runs.
        trip(db, "T1", "DAILY", "08:00:00", "S0", "S1", "S2");
        trip(db, "T2", "DAILY", "09:00:00", "S0", "S1", "S2");
        trip(db, "T3", "DAILY", "07:00:00", "S0", "S1", "S2");
        trip(db, "R1", "DAILY", "08:30:00", "S2", "S1", "S0");
        trip(db, "N1", "NEVER", "10:00:00", "S0", "S1", "S2");
        // The database is closed so the screen opens it afresh.
        db.close();
    }

    /**
     * Adds one trip on route 'R' and one stop time per stop, numbered from 1. Only the hour of
     * start is read, and the stops fall at minutes 0, 10, 20 and so on. For example, T3 with
     * "07:00:00" gives S0 at 07:00:00, S1 at 07:10:00 and S2 at 07:20:00. The same rule puts R1's
     * "08:30:00" at 08:00, 08:10 and 08:20.
     */
    private static void trip(SQLiteDatabase db, String id, String service, String start, String... stops) {
        db.execSQL("INSERT INTO trips VALUES (?, ?, 'R')", new Object[]{id, service});
        int hour = Integer.parseInt(start.substring(0, 2));
        for (int i = 0; i < stops.length; i++) {
            // Arrival and departure are the same time, so each stop has no dwell.
            String time = String.format("%02d:%02d:00", hour, i * 10);
            db.execSQL("INSERT INTO stop_times VALUES (?, ?, ?, ?, ?, 'A')",
                    new Object[]{id, time, time, stops[i], i + 1});
        }
    }

    @Test
    public void anOriginAndDestinationListTheDaysTripsBetweenThem() throws Exception {
        madeUpFeed();
        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        Spinner origin = activity.findViewById(R.id.spinnerOrigin);
        Spinner destination = activity.findViewById(R.id.spinnerDestination);
        // The stops load asynchronously, so this waits until all three are in the origin spinner.
        assertTrue(TestRider.waitFor(() -> origin.getAdapter() != null && origin.getAdapter().getCount() == 3));

        select(activity, origin, 1); // Market
        // The wait ends once the destination is enabled and its first item is a Stop, not whatever
        // it held before.
        assertTrue(TestRider.waitFor(() -> destination.isEnabled()
                && destination.getAdapter().getItem(0) instanceof co.tallato.gtfs.Stop));
        // From Market the daily trips reach Uptown; the reverse trip reaches Harbor.
        assertEquals(2, destination.getAdapter().getCount());

        // The order of the two destinations is not assumed; the test takes whichever position
        // holds S2.
        int uptown = ((co.tallato.gtfs.Stop) destination.getAdapter().getItem(0)).getIdentifier().equals("S2") ? 0 : 1;
        select(activity, destination, uptown);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestRider.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // Only T1, T2 and T3 count: R1 goes from Uptown towards Harbor, and N1's service runs on
        // no day.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoDataAvailable).getVisibility());
        assertTrue(activity.findViewById(R.id.buttonBuy).isEnabled());

        // The columns that assets/schedules_en.json names: the earliest trip first.
        Screens.layOut(activity);
        View header = activity.findViewById(R.id.header);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Departs", ((TextView) header.findViewById(R.id.textViewDeparts)).getText().toString());
        // T3 starts at 07:00 and reaches Market at 07:10 and Uptown at 07:20, so it comes first.
        assertEquals("T3", ((TextView) row.findViewById(R.id.textViewTrain)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.textViewDeparts)).getText().toString().startsWith("7:10"));
        assertTrue(((TextView) row.findViewById(R.id.textViewArrivals)).getText().toString().startsWith("7:20"));
    }

    /**
     * Touching swap before any stop is chosen must leave the origin's selection at 3 and the
     * destination disabled.
     */
    @Test
    public void theSwapBeforeAnyStopIsChosenLeavesTheStopsAsTheyAre() throws Exception {
        madeUpFeed();
        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        Spinner origin = activity.findViewById(R.id.spinnerOrigin);
        assertTrue(TestRider.waitFor(() -> origin.getAdapter() != null && origin.getAdapter().getCount() == 3));
        Screens.layOut(activity, 1920);

        Screens.touch(activity, activity.findViewById(R.id.imageViewSwap));

        assertEquals(3, origin.getSelectedItemPosition());
        assertFalse(activity.findViewById(R.id.spinnerDestination).isEnabled());
    }

    /**
     * A signed-in rider's start: Use Tickets updates the schedules from the feed that
     * assets/schedules_en.json names (the ticketing stand-in's, of the planner's made-up network),
     * which the device's download service fetches; the menu's Stop-to-Stop Timetable then lists
     * Trolley Blue's trips of the day from Harbour Square to City Hall, every 15 minutes from 05:30
     * to 23:30, each 4 minutes long.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = NavigationDrawerTest.TaskStackInstrumentation.class)
    public void theStartsFeedUpdateGivesTheMenusTimetableTheNetworksTrips() throws Exception {
        // This test writes no feed of its own; the database comes only from the download below.
        app = TestRider.backend();
        TestRider.signUp("schedules@example.org", "secret-pass");
        TestRider.signInThroughScreen("schedules@example.org", "secret-pass");
        // The provider is registered under the "downloads" authority, so the app opens the
        // downloaded file through DeviceDownloads.openFile.
        Robolectric.setupContentProvider(DeviceDownloads.class, "downloads");
        // Starting Use Tickets is what enqueues the feed download.
        Robolectric.buildActivity(UseTicketsActivity.class).setup();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // This runs until exactly one download request has been enqueued.
        assertTrue("no feed download", Screens.runUntil(() -> shadowOf(downloads).getRequestCount() == 1));
        DeviceDownloads.complete(app, downloads);
        // The file is copied in asynchronously, so this polls until the stops table holds the
        // network's eight stops.
        assertTrue("the schedules database holds no stops", Screens.runUntil(() -> stops(app) == 8));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Screens.openDrawer(menu);
        Screens.touch(menu, Screens.clickableWithText(menu.getWindow().getDecorView(), "Stop-to-Stop Timetable"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SchedulesActivity.class.getName(), next.getComponent().getClassName());
        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class, next).setup().get();
        Screens.layOut(activity, 1920);
        assertEquals("Stop-to-Stop Timetable", String.valueOf(activity.getSupportActionBar().getTitle()));
        Spinner origin = activity.findViewById(R.id.spinnerOrigin);
        Spinner destination = activity.findViewById(R.id.spinnerDestination);
        assertTrue(TestRider.waitFor(() -> origin.getAdapter() != null && origin.getAdapter().getCount() == 8));
        select(activity, origin, position(origin, "Harbour Square"));
        assertTrue(TestRider.waitFor(() -> destination.isEnabled() && position(destination, "City Hall") >= 0));
        select(activity, destination, position(destination, "City Hall"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestRider.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // Every 15 minutes from 05:30 to 23:30 is 18 hours of 4 trips each, 72, plus the 23:30
        // trip: 73.
        assertEquals(73, list.getAdapter().getItemCount());

        Screens.layOut(activity, 1920);
        // The origin spinner, the swap button and the destination spinner must each be shown, have
        // height and lie above the list.
        for (View box : new View[]{origin, activity.findViewById(R.id.imageViewSwap), destination}) {
            assertTrue(box.isShown() && box.getHeight() > 0 && box.getBottom() < list.getTop());
        }
        View row = list.getChildAt(0);
        assertTrue(list.getHeight() > 0 && row != null);
        assertTrue(((TextView) row.findViewById(R.id.textViewTrain)).getText().toString().startsWith("510-"));
        assertEquals("4 minutes", ((TextView) row.findViewById(R.id.textViewTrips)).getText().toString());
    }

    /** The position of the stop of that name in the spinner, or -1. */
    private static int position(Spinner spinner, String name) {
        // The adapter is checked on every pass, and a null adapter or a name never found gives -1.
        // Items that are not Stops are skipped.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            Object stop = spinner.getAdapter().getItem(i);
            if (stop instanceof co.tallato.gtfs.Stop && name.equals(((co.tallato.gtfs.Stop) stop).getStopName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts the rows of the stops table. A missing file, a failed query or no first row counts as
     * 0, so runUntil keeps polling.
     */
    private static int stops(Application app) {
        File file = app.getDatabasePath(GtfsDb.DATABASE_NAME);
        if (!file.exists()) {
            return 0;
        }
        // The database is opened read-only, and finally closes it on every path.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor count = db.rawQuery("SELECT COUNT(*) FROM stops", null)) {
            return count.moveToFirst() ? count.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            db.close();
        }
    }

    /**
     * The device's download service, as the app's DownloadManager reaches it: the requests
     * enqueued are fetched, marked successful and announced (ACTION_DOWNLOAD_COMPLETE), and their
     * files are opened through the downloads provider.
     */
    public static final class DeviceDownloads extends ContentProvider {

        /**
         * Maps each download id to its fetched file. The map is static, so it is shared across
         * instances and lasts for the whole JVM.
         */
        private static final Map<Long, File> FILES = new HashMap<>();

        /**
         * Checks download ids 0 to 9 and skips ids with no request or with a file already fetched.
         * Each remaining request's URI is copied into a cache file and stored under its id. The
         * request is then marked successful and completion is broadcast with that id. Idling the
         * main looper lets the receivers run before this returns.
         */
        static void complete(Application app, DownloadManager downloads) throws Exception {
            for (long id = 0; id < 10; id++) {
                DownloadManager.Request request = shadowOf(downloads).getRequest(id);
                if (request == null || FILES.containsKey(id)) {
                    continue;
                }
                File file = new File(app.getCacheDir(), "download-" + id);
                // The request's URI is opened over java.net, so it must be reachable from the test
                // JVM.
                try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                FILES.put(id, file);
                shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
            ShadowLooper.idleMainLooper();
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The download id is the last segment of the URI, and the file is handed out
            // read-only.
            return ParcelFileDescriptor.open(FILES.get(ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Sets the selection, then measures and lays out the whole window at 1080 by 1920. Idling the
     * main looper lets the spinner's listener run before this returns.
     */
    private static void select(SchedulesActivity activity, Spinner spinner, int position) {
        spinner.setSelection(position);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }
}
