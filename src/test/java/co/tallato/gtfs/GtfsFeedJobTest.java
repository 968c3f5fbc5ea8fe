/*
 * Builds a one-agency feed database from the table definitions of the app's GtfsDb and a small
 * timetable, then merges it with updateDatabase. GetSchedules is wired to a repository whose local
 * store reads the merged data. Each test goes through the trips helper, which runs the use case
 * for two stops and a day and returns sorted departure-arrival strings.
 */
package co.tallato.gtfs;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.schedules.GTFSRepositoryImpl;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl;
import co.tallato.domain.interactor.schedules.GTFSRequestValues;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.Result;
import co.tallato.gtfs.DataObjects.Schedule;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An agency's downloaded feed database is merged into the app's GTFS database as the updater does
 * (ids made unique per agency, a new version of the feed replacing the old), and the schedules
 * use case then finds the feed's trips between two stops on the days that its calendar runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GtfsFeedJobTest {

    private Application app;
    private File file;
    private GetSchedules schedules;

    @Before
    public void importAFeed() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.start(app);
        file = new File(app.getCacheDir(), "feed_1.db");
        SQLiteDatabase feed = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Replaying the app database's own CREATE statements gives the feed file the tables that
        // updateDatabase reads; android_metadata is skipped because Android creates that table
        // itself in each database it opens.
        try (Cursor schema = new GtfsDb(app).getReadableDatabase().rawQuery(
                "SELECT sql FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata'", null)) {
            while (schema.moveToNext()) {
                feed.execSQL(schema.getString(0));
            }
        }
        // Trips T1 and T2 on route R1 call at A, B and C in that order under service WK, which the
        // calendar row runs Monday to Friday. From A to C, T1 runs 08:00 to 08:20 and T2 runs
        // 09:00 to 09:25.
        for (String row : new String[]{
                "agency VALUES ('1', 'Tallato Transit', 'https://transit.example.org', 'America/Los_Angeles', 'en', '555-0100')",
                "agency_additional VALUES ('1', 'TT')",
                "feed_info VALUES ('1', 'Tallato Transit', 3.0)",
                "stops (stop_id, agency_id, stop_name) VALUES ('A', '1', 'Harbor'), ('B', '1', 'Midtown'), ('C', '1', 'Uptown')",
                "routes VALUES ('R1', '1', '1', 'Harbor - Uptown', 3)",
                "calendar VALUES ('WK', '1', 1, 1, 1, 1, 1, 0, 0, '20260101', '20271231')",
                "calendar_dates VALUES ('WK', '20261225', 2, '1')",
                "trips (trip_id, agency_id, route_id, service_id) VALUES ('T1', '1', 'R1', 'WK'), ('T2', '1', 'R1', 'WK')",
                "stop_times (trip_id, stop_id, agency_id, arrival_time, departure_time, stop_sequence) VALUES "
                        + "('T1', 'A', '1', '08:00:00', '08:00:00', 1), ('T1', 'B', '1', '08:10:00', '08:10:00', 2), "
                        + "('T1', 'C', '1', '08:20:00', '08:20:00', 3), ('T2', 'A', '1', '09:00:00', '09:00:00', 1), "
                        + "('T2', 'B', '1', '09:12:00', '09:12:00', 2), ('T2', 'C', '1', '09:25:00', '09:25:00', 3)"}) {
            feed.execSQL("INSERT INTO " + row);
        }
        // Closing the feed first leaves a complete file for updateDatabase to open.
        feed.close();

        new GtfsDb(app).updateDatabase(file.getPath(), "1");

        schedules = new GetSchedules(new GTFSRepositoryImpl(new NetworkManagerImpl(app),
                new GTFSRemoteEntityStoreImpl(app, TestBackend.rxOverture(OvertureRestApi.class)),
                new GTFSLocalEntityStoreImpl(app)), new BmErrorHandler());
    }

    private List<String> trips(String from, String to, String day) throws Exception {
        // A fixed US locale keeps parsing independent of the machine's default locale; the stop
        // ids carry the agency suffix, so A becomes A_1.
        GTFSRequestValues request = new GTFSRequestValues(from, to, new SimpleDateFormat("yyyyMMdd", Locale.US).parse(day));
        Result<List<Schedule>> result = await(c -> schedules.invoke(request, c));
        List<String> trips = new ArrayList<>();
        // The cast assumes success: a failed Result ends the test with a ClassCastException rather
        // than an empty list.
        for (Schedule schedule : ((Result.Success<List<Schedule>>) result).getData()) {
            trips.add(schedule.getTripDepartureTime() + "-" + schedule.getTripArrivalTime());
        }
        // Natural ordering removes any dependence on the order the use case returns trips in,
        // putting 08:00:00-08:20:00 before 09:00:00-09:25:00.
        trips.sort(null);
        return trips;
    }

    @Test
    public void aWeekdayListsTheImportedFeedsTripsFromOriginToDestination() throws Exception {
        // The day is a Wednesday inside the calendar's range, so both WK trips run.
        assertEquals(Arrays.asList("08:00:00-08:20:00", "09:00:00-09:25:00"), trips("A_1", "C_1", "20261216"));
    }

    @Test
    public void aDayThatTheFeedTakesOutHasNoTrips() throws Exception {
        // WK would run on this weekday, but the calendar_dates row with exception_type 2 removes
        // service on it, as GTFS defines that type.
        assertTrue(trips("A_1", "C_1", "20261225").isEmpty());
    }

    @Test
    public void importingTheFeedAgainReplacesTheAgencysTrips() throws Exception {
        // The second merge must replace the agency's rows; if it added them again, the list would
        // hold four trips instead of two.
        new GtfsDb(app).updateDatabase(file.getPath(), "1");

        assertEquals(2, trips("A_1", "C_1", "20261216").size());
    }
}
