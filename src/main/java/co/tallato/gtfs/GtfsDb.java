/*
 * Answers transit schedule questions from a GTFS SQLite database opened through AssetsDb, and
 * merges downloaded per-agency feeds into it. Many queries accept either a stop id or a region id:
 * stopIdClauseForLocationId checks the id against the stop list and returns a SQL fragment with
 * exactly one placeholder, so each method binds its ids in the order the fragments appear in the
 * SQL text. Date-bound queries repeat one service rule: a service runs when its calendar row has
 * the weekday flag set and the date in range, or a calendar_dates row adds it, and no
 * calendar_dates row removes it. The stop list and the stop-to-region map are kept in a static
 * LruCache shared by every instance, and stop lookups such as getGtfsStopFromStopId read both
 * before building GtfsStop objects. updateDatabase attaches another database file, copies each of
 * its tables into the main schema inside one transaction with key columns suffixed by agency id,
 * then removes regions left without stops.
 */
package co.tallato.gtfs;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.LruCache;

import co.tallato.gtfs.DataObjects.GtfsLocation;
import co.tallato.gtfs.DataObjects.GtfsRegion;
import co.tallato.gtfs.DataObjects.GtfsStop;
import co.tallato.gtfs.DataObjects.Schedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class GtfsDb extends AssetsDb {

    /**
     * Log tag for updateDatabase's progress messages; other methods pass their own literal tags to
     * Timber.
     */
    private static final String TAG = "GtfsDb";
    /**
     * Static, so one cache is shared by all GtfsDb instances, and each constructor call replaces
     * it with an empty one, dropping any cached stops and regions. It is a raw type: entries are
     * stored as Object and cast back by getStops and getRegionsGroupedByStopId.
     */
    public static LruCache mCache;
    /**
     * Cache key for the stop_id-to-regions map built by getRegionsGroupedByStopId, boxed to an
     * Integer when used. It must differ from LRU_CACHE_GTFS_STOPS, or one entry would overwrite
     * the other and the casts on read would fail.
     */
    public static final int LRU_CACHE_REGIONS = 891;
    /**
     * Cache key for the full stop list built by getStops.
     */
    public static final int LRU_CACHE_GTFS_STOPS = 892;
    public static final String DATABASE_NAME = "GTFS.db";
    /**
     * Holds the table names read from the attached database during updateDatabase; it is written
     * on the executor thread and read afterwards on the calling thread.
     */
    private ArrayList<String> mTables;

    /**
     * Opens the bundled database file through AssetsDb, then sizes a fresh shared cache from the
     * device memory class.
     */
    public GtfsDb(Context context) {
        super(context, DATABASE_NAME);
        // Figure out the memory class of this device
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Take 1/5th of the available memory for this memory cache.
        final int cacheSize = (activityManager.getMemoryClass() * 1024 * 1024) / 5;

        // getMemoryClass reports megabytes, so a memory class of 256 gives 256 * 1024 * 1024 / 5 =
        // 53687091. The product is computed in int, which stays in range only while the memory
        // class is below 2048.
        mCache = new LruCache(cacheSize);
    }

    /**
     * Returns feed_version from the first row of feed_info, with no agency filter. It gives 0.0
     * when the table is empty or when the query throws SQLiteException, which is only printed.
     */
    public double getVersion() {
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor;
        double version = 0.0;
        try {
            cursor = mDatabase.rawQuery("SELECT * FROM feed_info", null);
            // moveToFirst returns false on an empty result, leaving version at its default.
            if (cursor.moveToFirst()) {
                version = cursor.getDouble(cursor.getColumnIndex("feed_version"));
            }
            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns the calendar rows of each service that has at least one trip stopping at the origin
     * and later, by stop_sequence, at the destination. The subqueries pair stop_times rows of the
     * same trip and keep only pairs where the destination's stop_sequence is greater, so a trip
     * running the other way does not count.
     */
    public ArrayList<CalendarClass> getCalendarsForTripsFromOriginDestinationLocationWithIdentifier(String originIdentifier, String destinationIdentifier) { // Use stop_id or region_id
        String stmt = "SELECT * FROM  calendar, ( " +
                "SELECT DISTINCT trips.service_id " +
                "FROM trips, " +
                "( SELECT tripsForOrigin.trip_id " +
                "FROM ( " +
                "SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE stop_id " + stopIdClauseForLocationId(originIdentifier) + ") AS tripsForOrigin, ( " +
                "SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE stop_id " + stopIdClauseForLocationId(destinationIdentifier) + ") AS tripsForDestination " +
                "WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id " +
                "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence )" +
                "as matchingTrips " +
                "WHERE trips.trip_id = matchingTrips.trip_id) AS servicesFromTrip " +
                "WHERE calendar.service_id = servicesFromTrip.service_id";

        // Each clause from stopIdClauseForLocationId carries one placeholder and the origin clause
        // comes first in the text, so origin and destination are bound in that order.
        String[] args = new String[]{originIdentifier, destinationIdentifier};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return CalendarClass.parseCalender(cursor);
    }

    /**
     * Returns calendar_dates rows, additions and removals alike, for services with a trip from the
     * origin to a later destination, limited to dates on or after serviceDate.
     */
    public ArrayList<CalendarDates> getExceptionsForTripsFromOriginDestinationLocationWithIdentifier(String originIdentifier, String destinationIdentifier, Date serviceDate) {
        String orgClause = stopIdClauseForLocationId(originIdentifier);
        String dstClause = stopIdClauseForLocationId(destinationIdentifier);
        // GTFS stores dates as eight-digit yyyyMMdd values; with Locale.US digits this fixed width
        // makes text comparison follow calendar order, which the date >= ? test relies on.
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String serviceString =  yyyymmdd.format(serviceDate);
        String stmt = "SELECT * FROM calendar_dates, (" +
        "SELECT DISTINCT trips.service_id " +
        "FROM trips, (" +
        "SELECT tripsForOrigin.trip_id " +
        "FROM (" +
        "SELECT DISTINCT trip_id, stop_sequence " +
        "FROM stop_times " +
        "WHERE stop_id " + orgClause + ") AS tripsForOrigin, ( " +
        "SELECT DISTINCT trip_id, stop_sequence " +
        "FROM stop_times " +
        "WHERE stop_id " + dstClause + ") AS tripsForDestination " +
        "WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id " +
        "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence ) AS matchingTrips " +
        "WHERE trips.trip_id = matchingTrips.trip_id) AS servicesFromTrip " +
        "WHERE calendar_dates.service_id = servicesFromTrip.service_id " +
        "AND date >= ?";

        // The date placeholder sits after both id clauses in the text, so the date string is bound
        // third.
        String[] args = new String[]{originIdentifier, destinationIdentifier, serviceString};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return CalendarDates.parseCalendars(cursor);
    }

    /**
     * Lists each distinct origin-stop/destination-stop pair served by some trip that reaches the
     * destination after the origin. With region ids this expands to every pair of member stops
     * that actually has such a trip.
     */
    public ArrayList<GtfsStopGroup> getTripsForOriginDestinationStopsIds(String originIdentifier, String destinationIdentifier) {

        String orgClause = stopIdClauseForLocationId(originIdentifier);
        String dstClause = stopIdClauseForLocationId(destinationIdentifier);

        ArrayList<GtfsStopGroup> tripList = new ArrayList<>();

        // The outer WHERE repeats the origin test on origin_stop_id; GROUP BY then collapses all
        // trips between the same two stops into one row.
        String stmt = "SELECT origin_stop_id, destination_stop_id " +
                "FROM (" +
                "SELECT DISTINCT trip_id, stop_id AS origin_stop_id, stop_sequence, departure_time AS trip_departure_time " +
                "FROM stop_times " +
                "WHERE trip_id " +
                "IN (SELECT DISTINCT trip_id " +
                "FROM trips) " +
                "AND stop_id " + orgClause + ") AS tripsForOrigin, " +
                "(SELECT DISTINCT trip_id, stop_id AS destination_stop_id, stop_sequence, arrival_time AS trip_arrival_time " +
                "FROM stop_times " +
                "WHERE trip_id " +
                "IN (SELECT DISTINCT trip_id " +
                "FROM trips) " +
                "AND stop_id " + dstClause + ") AS tripsForDestination " +
                "WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id " +
                "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence " +
                "AND origin_stop_id " + orgClause + " " +
                "GROUP BY origin_stop_id, " +
                "destination_stop_id " +
                " ORDER BY tripsForOrigin.trip_departure_time ASC";

        // Placeholders appear as origin clause, destination clause, then the repeated origin
        // clause, which is why the origin id is bound twice.
        String[] args = new String[]{originIdentifier, destinationIdentifier, originIdentifier};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);

        int originStopIdIdx = cursor.getColumnIndex("origin_stop_id");
        int destinationStopIdIdx = cursor.getColumnIndex("destination_stop_id");

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // does not run and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String origin_id = cursor.getString(originStopIdIdx);
            String destination_id = cursor.getString(destinationStopIdIdx);
            // Each pair costs two stop lookups, and each lookup runs a stops query plus a read of
            // the cached region map.
            GtfsStop originGtfsStop = getGtfsStopFromStopId(origin_id);
            GtfsStop destinationGtfsStop = getGtfsStopFromStopId(destination_id);
            GtfsStopGroup gtfsStopGroup = new GtfsStopGroup(originGtfsStop, destinationGtfsStop);
            tripList.add(gtfsStopGroup);
            cursor.moveToNext();
        }
        cursor.close();
        return tripList;
    }

    /**
     * Returns trips that serve the origin and then the destination at a higher stop_sequence, on
     * any date; the overload taking a Date adds the service rules.
     */
    public ArrayList<Trip> getTrips(String originStopId, String destinationStopId) { // Use stop_id or region_id
        String stmt = "SELECT * FROM trips, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE stop_id " + stopIdClauseForLocationId(originStopId) + ") AS tripsForOrigin, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE stop_id " + stopIdClauseForLocationId(destinationStopId) + ") AS tripsForDestination " +
                "WHERE trips.trip_id = tripsForOrigin.trip_id AND tripsForOrigin.trip_id = tripsForDestination.trip_id " +
                "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence";

        // The origin clause precedes the destination clause in the text, matching this order.
        String[] args = new String[]{originStopId, destinationStopId};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return Trip.parseTrips(cursor);
    }

    /**
     * Same trip matching as the two-argument overload, restricted to trips whose service runs on
     * serviceDate.
     */
    public ArrayList<Trip> getTrips(String originStopId, String destinationStopId, Date serviceDate) { // Use stop_id or region_id
        String orgClause = stopIdClauseForLocationId(originStopId);
        String dstClause = stopIdClauseForLocationId(destinationStopId);

        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // EEEE in Locale.US gives the English weekday name, for example Monday, which is
        // lowercased to monday, the GTFS calendar column holding that day's flag. A column name
        // cannot be a bound parameter, so it is spliced into the SQL text instead.
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);

        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        // The service rule is written out once per side: a service counts when its weekday flag is
        // 1 and start_date <= date <= end_date, or calendar_dates adds it for that date with
        // exception_type 1, and it is not removed for that date with exception_type 2.
        String stmt = "SELECT * FROM trips, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id " +
                "IN (SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN (SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 " +
                "AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 1) " +
                "AND service_id NOT " +
                "IN (SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 2)) " +
                "AND stop_id " + orgClause + ") AS tripsForOrigin, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id IN (SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id " +
                "IN (SELECT service_id FROM " +
                "calendar WHERE " + dowString + "=1 " +
                "AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 1) " +
                "AND service_id NOT " +
                "IN (SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 2" + ")) " +
                "AND stop_id " + dstClause + ") AS tripsForDestination " +
                "WHERE trips.trip_id = tripsForOrigin.trip_id " +
                "AND tripsForOrigin.trip_id = tripsForDestination.trip_id " +
                "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence";

        // Placeholder order: four date bindings for the origin side's calendar and calendar_dates
        // tests, the origin id, then the same four dates and the destination id for the
        // destination side.
        String[] args = new String[]{
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                originStopId,
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                destinationStopId};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return Trip.parseTrips(cursor);
    }

    /**
     * Returns one StopTime per stop_times row at the location, filling only trip_id and stop_id,
     * with no date filter.
     */
    public ArrayList<StopTime> getStopTimes(String originIdentifier) { // Use stop_id or region_id
        ArrayList<StopTime> stopTimeArray = new ArrayList<>();
        String stmt = "SELECT * FROM stop_times WHERE stop_id " + stopIdClauseForLocationId(originIdentifier);
        String[] args = new String[]{originIdentifier};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        // Column indexes are looked up once, after confirming the result has a row.
        if (cursor.moveToFirst()) {
            int stopIdIndex = cursor.getColumnIndex("stop_id");
            int tripIdIndex = cursor.getColumnIndex("trip_id");

            while (!cursor.isAfterLast()) {
                String stop_id = cursor.getString(stopIdIndex);
                String trip_id = cursor.getString(tripIdIndex);
                StopTime stopTime = new StopTime(trip_id, stop_id);
                stopTimeArray.add(stopTime);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return stopTimeArray;
    }

    /**
     * Returns the stop_times rows at the location for trips running on serviceDate. The inner
     * query picks the qualifying trips; the outer join keeps only rows whose own stop_id also
     * matches the location, so the other stops of those trips are dropped.
     */
    public ArrayList<StopTime> getStopTimes(String originIdentifier, Date serviceDate) { // Use stop_id or region_id
        String orgClause = stopIdClauseForLocationId(originIdentifier);
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        String stmt = "SELECT * FROM stop_times, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times WHERE " +
                "trip_id IN (SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id " +
                "IN (SELECT service_id FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND " +
                "exception_type = 1) " +
                "AND service_id NOT IN (SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 2)) " +
                "AND stop_id " + orgClause + ") AS tripsForOrigin " +
                "WHERE stop_times.trip_id = tripsForOrigin.trip_id " +
                "AND stop_times.stop_id " + orgClause;

        // The origin id is bound twice: once for orgClause in the subquery and once for the outer
        // stop_id test.
        String[] args = new String[]{serviceString, serviceString, serviceString, serviceString, originIdentifier, originIdentifier};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return StopTime.parseStopTimes(cursor);
    }

    /**
     * Returns stop_times rows at the location for trips with the given direction_id, on any date.
     * The int is bound as text, and the direction placeholder comes after the location clause in
     * the text, so it is bound second.
     */
    public ArrayList<StopTime> getStopTimes(String originIdentifier, int directionId) { // Use stop_id or region_id
        String orgClause = stopIdClauseForLocationId(originIdentifier);
        String directionIdString = Integer.toString(directionId);
        String stmt = "SELECT * FROM stop_times WHERE stop_id " + orgClause + " AND trip_id IN (SELECT trip_id FROM trips WHERE direction_id = ?)";
        String[] args = new String[]{originIdentifier, directionIdString};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return StopTime.parseStopTimes(cursor);
    }

    /**
     * Date-filtered form of the direction query. Here direction_id = ? sits in the innermost trips
     * query ahead of the service dates, so it is bound first, followed by four dates and the
     * location id twice.
     */
    public ArrayList<StopTime> getStopTimes(String originIdentifier, int directionId, Date serviceDate) { // Use stop_id or region_id
        String orgClause = stopIdClauseForLocationId(originIdentifier);
        String directionIdString = Integer.toString(directionId);
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);
        String stmt = "SELECT * FROM stop_times, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id IN " +
                "(SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE direction_id = ? " +
                "AND service_id " +
                "IN (SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 " +
                "AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 1) " +
                "AND service_id NOT IN (SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 2)) " +
                "AND stop_id " + orgClause + ") AS tripsForOrigin " +
                "WHERE stop_times.trip_id = tripsForOrigin.trip_id " +
                "AND stop_times.stop_id " + orgClause;

        String[] args = new String[]{directionIdString, serviceString, serviceString, serviceString, serviceString, originIdentifier, originIdentifier};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return StopTime.parseStopTimes(cursor);
    }

    /**
     * Returns the origin-side stop_times rows of trips that run on serviceDate and later reach the
     * destination. Bindings follow the text: origin-side dates and id, destination-side dates and
     * id, then the origin id again for the outer stop_id test.
     */
    public ArrayList<StopTime> getStopTimes(String originIdentifier, String destinationIdentifier, Date serviceDate) { //Use stop_id or region_id
        String orgClause = stopIdClauseForLocationId(originIdentifier);
        String dstClause = stopIdClauseForLocationId(destinationIdentifier);
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        String stmt = "SELECT * FROM stop_times, (" +
                "SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id IN (" +
                "SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN (" +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 " +
                "AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 1) " +
                "AND service_id NOT IN (SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 2)) " +
                "AND stop_id " + orgClause + ") AS tripsForOrigin, (" +
                "SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id " +
                "IN (SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN (" +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 " +
                "AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 1) " +
                "AND service_id NOT IN (SELECT " +
                "service_id " + "FROM " +
                "calendar_dates " +
                "WHERE date = ? AND exception_type = 2)) AND stop_id " + dstClause + ") AS tripsForDestination " +
                "WHERE stop_times.trip_id = tripsForOrigin.trip_id " +
                "AND tripsForOrigin.trip_id = tripsForDestination.trip_id " +
                "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence " +
                "AND stop_times.stop_id " + orgClause;

        String[] args = new String[]{
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                originIdentifier,
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                destinationIdentifier,
                originIdentifier};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return StopTime.parseStopTimes(cursor);
    }

    /**
     * Loads every point of every shape in the order SQLite returns them. shape_dist_traveled is
     * read through getInt, so it is held as a whole number.
     */
    public ArrayList<Shape> getShapes() {
        ArrayList<Shape> shapeList = new ArrayList<>();
        String stmt = "SELECT * FROM shapes";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, null);
        if (cursor.moveToFirst()) {
            int shapeIdIndex = cursor.getColumnIndex("shape_id");
            int shapePtLatIndex = cursor.getColumnIndex("shape_pt_lat");
            int shapePtLonIndex = cursor.getColumnIndex("shape_pt_lon");
            int shapePtSequenceIndex = cursor.getColumnIndex("shape_pt_sequence");
            int shapePtDistTravIndex = cursor.getColumnIndex("shape_dist_traveled");
            while (!cursor.isAfterLast()) {
                String shape_id = cursor.getString(shapeIdIndex);
                double shape_pt_lat = cursor.getDouble(shapePtLatIndex);
                double shape_pt_lon = cursor.getDouble(shapePtLonIndex);
                int shape_pt_sequence = cursor.getInt(shapePtSequenceIndex);
                int shape_dist_travelled = cursor.getInt(shapePtDistTravIndex);
                Shape shape = new Shape(shape_id, shape_pt_lat, shape_pt_lon, shape_pt_sequence, shape_dist_travelled);
                shapeList.add(shape);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return shapeList;
    }

    /**
     * Returns the points of the shape named by the trip's shape_id, sorted by shape_pt_sequence;
     * the list is empty when no trip matches.
     */
    public ArrayList<Shape> getShapeForTripId(String trip_id) {

        String[] args = new String[]{trip_id};

        String stmt = "SELECT * FROM shapes, " +
                "(SELECT shape_id " +
                "FROM trips " +
                "WHERE trip_id = ? " +
                ") AS tripShape " +
                "WHERE shapes.shape_id = tripShape.shape_id " +
                "ORDER BY shapes.shape_pt_sequence ASC";

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return Shape.parseShapes(cursor);
    }

    /**
     * Cuts a shape down to the span between two stops: each stop is mapped to its nearest shape
     * point, and every point whose sequence lies between those two sequences, inclusive, is kept
     * in input order. For example, nearest sequences 12 for the origin and 5 for the destination
     * keep points 5 through 12; min and max make the order of the two stops irrelevant.
     */
    public ArrayList<Shape> shapesBetweenOriginIdAndDestinationId(ArrayList<Shape> shapes, String originID, String destinationID) {
        Shape originShape = shapeClosestToStopWithID(shapes, originID);
        Shape destinationShape = shapeClosestToStopWithID(shapes, destinationID);
        ArrayList<Shape> shapesBetween = new ArrayList<>();
        // An empty shapes list makes shapeClosestToStopWithID return null, so the result is then
        // empty.
        if (originShape != null && destinationShape != null) {
            int maxSequence = Math.max(originShape.getShapePtSequence(), destinationShape.getShapePtSequence());
            int minSequence = Math.min(originShape.getShapePtSequence(), destinationShape.getShapePtSequence());

            for (Shape thisShape : shapes) {
                if (thisShape.getShapePtSequence() >= minSequence && thisShape.getShapePtSequence() <= maxSequence) {
                    shapesBetween.add(thisShape);
                }
            }
        }
        return shapesBetween;
    }

    /**
     * Picks the shape point at the smallest straight-line distance from the stop, measured in raw
     * latitude and longitude degrees with no correction for longitude spacing. For a stop at
     * (10.0, 20.0), points at (10.1, 20.0) and (10.0, 20.05) are 0.1 and 0.05 away, so the second
     * is returned.
     */
    public Shape shapeClosestToStopWithID(ArrayList<Shape> shapes, String stop_id) {
        // The stop comes from getGtfsStopFromStopId, which queries the stops table and reads the
        // region map.
        GtfsStop stop = getGtfsStopFromStopId(stop_id);
        // -1 marks that no point has been measured yet; real distances come from sqrt and are
        // never negative, so the first point becomes the candidate.
        double shortestDist = -1;
        double latDiff;
        double longDiff;
        double totalDiff;
        Shape stopShape = null;

        for (Shape thisShape : shapes) {
            latDiff = thisShape.getShapePtLat() - stop.getStopLat();
            longDiff = thisShape.getShapePtLon() - stop.getStopLon();
            totalDiff = Math.sqrt((latDiff * latDiff) + (longDiff * longDiff));
            // Strict less-than keeps the earliest point when two are equally close.
            if (shortestDist == -1 || totalDiff < shortestDist) {
                stopShape = thisShape;
                shortestDist = totalDiff;
            }
        }
        return stopShape;
    }

    /**
     * Returns all points of each shape used by a trip that runs on serviceDate and stops at the
     * location. Ordering by shape_id and then the numeric value of shape_pt_sequence keeps each
     * shape's points together and in order; the CAST makes a text sequence of 10 sort after 9
     * rather than before it.
     */
    public ArrayList<Shape> getShapes(String originLocationId, Date serviceDate) { //Use stop_id or region_id
        String orgClause = stopIdClauseForLocationId(originLocationId);

        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);

        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        String stmt = "SELECT * FROM shapes " +
                "WHERE " +
                "shape_id IN (" +
                "SELECT DISTINCT shape_id " +
                "FROM trips " +
                "WHERE trip_id IN (" +
                "SELECT DISTINCT trip_id " +
                "FROM stop_times " +
                "WHERE trip_id IN (" +
                "SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN (" +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 1) " +
                "AND service_id NOT IN (" +
                "SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 2)) " +
                "AND stop_id " + orgClause + ")) " +
                "ORDER BY shapes.shape_id, " +
                "CAST(shape_pt_sequence AS INTEGER) ASC";

        // Four date bindings for the service rule, then the location id for the stop clause.
        String[] args = new String[]{
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                originLocationId};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return Shape.parseShapes(cursor);
    }

    /**
     * Like the single-location overload, but keeps only shapes of trips that reach the destination
     * after the origin on serviceDate. Bindings follow the text: four dates and the origin id,
     * then four dates and the destination id.
     */
    public ArrayList<Shape> getShapes(String originIdentifier, String destinationIdentifier, Date serviceDate) {
        String orgClause = stopIdClauseForLocationId(originIdentifier);
        String dstClause = stopIdClauseForLocationId(destinationIdentifier);
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        String stmt = "SELECT * FROM shapes " +
                "WHERE " +
                "shape_id IN (" +
                "SELECT DISTINCT shape_id " +
                "FROM trips " +
                "WHERE trip_id IN (" +
                "SELECT DISTINCT tripsForOrigin.trip_id " +
                "FROM (" +
                "SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id IN (" +
                "SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN (" +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 1) " +
                "AND service_id NOT IN (" +
                "SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 2)) AND stop_id " + orgClause + ") AS tripsForOrigin, (" +
                "SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id IN (" +
                "SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN (" +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 1) " +
                "AND service_id NOT IN (" +
                "SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 2)) " +
                "AND stop_id " + dstClause + ") " +
                "AS tripsForDestination " +
                "WHERE tripsForOrigin.trip_id = tripsForDestination.trip_id " +
                "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence)) " +
                "ORDER BY shapes.shape_id, " +
                "CAST(shape_pt_sequence AS INTEGER) ASC";

        String[] args = new String[]{
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                originIdentifier,
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                destinationIdentifier};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, args);
        return Shape.parseShapes(cursor);
    }

    /**
     * Returns stops reached later on any trip that runs on serviceDate and stops at the origin; a
     * stop counts when its stop_sequence on that trip is greater than the origin's.
     */
    public ArrayList<Stop> getDestinations(String originIdentifier, Date serviceDate) { // Use stop_id or region_id
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        String statement = "SELECT * FROM stops " +
                "WHERE stop_id IN (" +
                "SELECT DISTINCT stop_id " +
                "FROM stop_times, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE trip_id IN " +
                "(SELECT DISTINCT trip_id FROM trips WHERE service_id IN (" +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 1) " +
                "AND service_id NOT IN (" +
                "SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 2)) " +
                "AND stop_id " + stopIdClauseForLocationId(originIdentifier) + ") AS tripsForOrigin " +
                "WHERE stop_times.stop_sequence > tripsForOrigin.stop_sequence " +
                "AND stop_times.trip_id = tripsForOrigin.trip_id)";

        // Four date bindings for the service rule, then the origin id for the stop clause.
        String[] stmt = new String[]{serviceString, serviceString, serviceString, serviceString, originIdentifier};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(statement, stmt);
        return Stop.parseStops(cursor);
    }

    /**
     * Chooses the SQL test for a location id: "= ?" when it matches a stop, otherwise a subquery
     * over stop_regions that treats it as a region id. Both forms hold exactly one placeholder,
     * which keeps callers' argument arrays aligned. An id matching no stop goes down the region
     * branch, so an unknown id yields no rows instead of an error.
     */
    protected String stopIdClauseForLocationId(String locationId) {
        return isStopLocationId(locationId) ? "= ?" : "IN (SELECT stop_id FROM stop_regions WHERE region_id = ?)";
    }

    /**
     * Linear scan of the stop list with a case-insensitive comparison; getStops loads and caches
     * the list on first use, so later calls scan memory only.
     */
    private boolean isStopLocationId(String locationId) {
        ArrayList<Stop> stops = getStops();
        for (Stop stop : stops) {
            if (stop.getIdentifier().equalsIgnoreCase(locationId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Undated form: stops that follow the origin on any trip. The tab before WHERE only serves as
     * whitespace between the alias and the keyword.
     */
    public ArrayList<Stop> getDestinations(String originIdentifier) { // Use stop_id or region_id
        String statement = "SELECT * FROM stops " +
                "WHERE stop_id IN (" +
                "SELECT DISTINCT stop_id " +
                "FROM stop_times, " +
                "(SELECT DISTINCT trip_id, stop_sequence " +
                "FROM stop_times " +
                "WHERE stop_id " + stopIdClauseForLocationId(originIdentifier) + ") AS tripsForOrigin" +
                "\tWHERE stop_times.stop_sequence > tripsForOrigin.stop_sequence " +
                "AND stop_times.trip_id = tripsForOrigin.trip_id)";

        String[] stmt = new String[]{originIdentifier};

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(statement, stmt);
        return Stop.parseStops(cursor);
    }

    /**
     * Returns the whole stops table, cached under LRU_CACHE_GTFS_STOPS after the first load, so
     * later callers receive the same list object and see any change made to it.
     */
    public ArrayList<Stop> getStops() {
        if (mCache != null && mCache.get(LRU_CACHE_GTFS_STOPS) != null) { // Check if stops are cached, if they are, then return them
            return (ArrayList<Stop>) mCache.get(LRU_CACHE_GTFS_STOPS); //Retrieved Cached Stops
        }
        String stmt = "SELECT * FROM stops";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, null);
        ArrayList<Stop> stops = Stop.parseStops(cursor);
        // Calls put without the null check used above, so it relies on a constructor having
        // created the cache.
        mCache.put(LRU_CACHE_GTFS_STOPS, stops);
        return stops;
    }

    /**
     * Finds the stop a trip visits right after the given stop_sequence. Sequences are compared as
     * integers through CAST, so a stored 10 counts as after 9; the subquery picks the stop_id with
     * the smallest greater sequence and the outer query loads that stop's row.
     */
    public GtfsStop getNextStop(String tripId, int stopSequence) {
        Stop stop = null;
        String statement = "SELECT * FROM stops " +
                "WHERE stop_id IN (" +
                "SELECT stop_id " +
                "FROM stop_times " +
                "WHERE trip_id = ? " +
                "AND CAST(stop_sequence AS INTEGER) > ? " +
                "ORDER BY CAST(stop_sequence AS INTEGER) " +
                "LIMIT 1" +
                ")";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        String[] stmt = new String[]{tripId, Integer.toString(stopSequence)};
        Cursor cursor = mDatabase.rawQuery(statement, stmt);

        // When no later stop exists, as at the last stop of the trip, stop stays null, the debug
        // line below is logged and the GtfsStop is built from null.
        if (cursor.moveToFirst()) {
            int stopIdIndex = cursor.getColumnIndex("stop_id");
            int stopCodeIndex = cursor.getColumnIndex("stop_code");
            int stopNameIndex = cursor.getColumnIndex("stop_name");
            int stopDescriptionIndex = cursor.getColumnIndex("stop_desc");
            int stopLatitudeIndex = cursor.getColumnIndex("stop_lat");
            int stopLongitudeIndex = cursor.getColumnIndex("stop_lon");
            int zoneIdIndex = cursor.getColumnIndex("zone_id");
            int stopUrlIndex = cursor.getColumnIndex("stop_url");
            int locationTypeIndex = cursor.getColumnIndex("location_type");
            int parentStationIndex = cursor.getColumnIndex("parent_station");
            int stopTimeZoneIndex = cursor.getColumnIndex("stop_timezone");
            int wheelchairBoardingIndex = cursor.getColumnIndex("wheelchair_boarding");
            int agencyIdIndex = cursor.getColumnIndex("agency_id");

            String stop_id = cursor.getString(stopIdIndex);
            String stop_code = cursor.getString(stopCodeIndex);
            String stop_name = cursor.getString(stopNameIndex);
            String stop_desc = cursor.getString(stopDescriptionIndex);
            float stop_latitude = cursor.getFloat(stopLatitudeIndex);
            float stop_longitude = cursor.getFloat(stopLongitudeIndex);
            String zone_id = cursor.getString(zoneIdIndex);
            String stop_url = cursor.getString(stopUrlIndex);
            String location_type = cursor.getString(locationTypeIndex);
            String parent_station = cursor.getString(parentStationIndex);
            String stop_timezone = cursor.getString(stopTimeZoneIndex);
            int wheelchair_boarding = cursor.getInt(wheelchairBoardingIndex);
            String agency_id = cursor.getString(agencyIdIndex);

            stop = new Stop(stop_id, stop_code, stop_name, stop_desc, stop_latitude, stop_longitude, zone_id, stop_url, location_type, parent_station, stop_timezone, wheelchair_boarding, agency_id);
        }
        cursor.close();
        if (stop == null) {
            Timber.tag("DEBUG").d("stop was null for trip_id: " + tripId + ", stop_sequence: " + stopSequence);
        }
        return new GtfsStop(stop);
    }

    /**
     * Returns each stop visited by any trip whose service runs on serviceDate.
     */
    public ArrayList<Stop> getStops(Date serviceDate) {
        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);

        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        String statement = "SELECT * FROM stops " +
                "WHERE stop_id IN (" +
                "SELECT stop_id " +
                "FROM stop_times " +
                "WHERE trip_id IN (" +
                "SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN (" +
                "SELECT service_id FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 1) AND service_id NOT IN (" +
                "SELECT service_id " + "FROM calendar_dates " +
                "WHERE date = ? AND exception_type = 2))" +
                ")";

        // Four date bindings for the calendar and calendar_dates tests, in text order.
        String[] stmt = new String[]{serviceString, serviceString, serviceString, serviceString};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(statement, stmt);
        return Stop.parseStops(cursor);
    }

    /**
     * Inner join: an agency appears only when agency_additional has a row with the same agency_id,
     * and once for each such row.
     */
    public ArrayList<Agency> getAgencies() {
        String statement = "SELECT * FROM agency, agency_additional " +
                "WHERE agency.agency_id = agency_additional.agency_id";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(statement, null);
        return Agency.parseAgencies(cursor);
    }

    /**
     * Returns the trip's stop_times rows in stop_sequence order.
     */
    public ArrayList<StopTime> getStopListForRoute(String trip_id) {
        ArrayList<StopTime> stops;
        String statement = "SELECT * FROM stop_times WHERE stop_times.trip_id = ? " +
                "ORDER BY  stop_times.stop_sequence ASC";

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        String[] stmt = new String[]{trip_id};
        Cursor cursor = mDatabase.rawQuery(statement, stmt);
        stops = StopTime.parseStopTimes(cursor);
        return stops;
    }

    /**
     * One row per region/stop membership, so a region with three stops yields three rows, each
     * carrying one stop_id; regions with no stop_regions row are left out.
     */
    public ArrayList<GtfsRegion> getRegions() {
        String statement = "SELECT regions.region_id as region_id" +
                ", regions.region_name as region_name" +
                ", regions.region_type as region_type" +
                ",  stop_id " +
                "FROM regions" +
                ", (SELECT stop_id, region_id FROM stop_regions) AS stop_regions " +
                "WHERE stop_regions.region_id = regions.region_id";

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(statement, null);
        return GtfsRegion.parseRegions(cursor);
    }

    /**
     * Highest feed_version for the agency: 0.0 when the agency has no feed_info row, and -10.0
     * when the query throws, which lets callers tell a failed read from a missing row.
     */
    public Double getFeedVersion(String agency_id) {
        String statement = "SELECT feed_version FROM feed_info WHERE agency_id = ? " +
                            "ORDER BY feed_version DESC LIMIT 1";
        String[] args = new String[]{String.valueOf(agency_id)};
        double version = 0.0;
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        try {
            Cursor cursor = mDatabase.rawQuery(statement, args);
            if (cursor.moveToFirst()) {
                version = cursor.getDouble(cursor.getColumnIndex("feed_version"));
            }
            cursor.close();
        } catch (SQLiteException e) {
            Timber.tag("GTFSDB").d("Catch Method");
            version = -10.0;
        }

        return version;
    }

    /**
     * Returns tbl_name for each row of sqlite_master; index and trigger rows report the table they
     * belong to. updateDatabase calls this on the attached database to list what to copy.
     */
    public ArrayList<String> getAllDatabaseTables() {
        ArrayList<String> tables = new ArrayList<>();
        String stmt = "SELECT tbl_name FROM main.sqlite_master";
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, null);
        int tableIndex = cursor.getColumnIndex("tbl_name");
        // moveToNext from the starting before-first position visits every row and stops at once on
        // an empty result.
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(tableIndex));
        }
        cursor.close();
        return tables;
    }

    public HashMap<String, Boolean> getColumnNames(String tbl_name) {
        String stmt = "pragma main.table_info(" + tbl_name + ")";
        HashMap<String, Boolean> columns = new HashMap<>();

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, null);

        if (cursor.moveToFirst()) {
            int primaryKeyIndex = cursor.getColumnIndex("pk");
            int nameIndex = cursor.getColumnIndex("name");

            while (!cursor.isAfterLast()) {
                String name = cursor.getString(nameIndex);
                int primaryKey = cursor.getInt(primaryKeyIndex);
                columns.put(name, (primaryKey != 0));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return columns;
    }

    /**
     * Returns the local column name, the from field, of each foreign key on the main schema's
     * table; a composite key yields one entry per column.
     */
    public ArrayList<String> getForeignKeyList(String tableName) {
        String stmt = "pragma main.foreign_key_list(" + tableName + ")";
        ArrayList<String> fromKeys = new ArrayList<>();
        SQLiteDatabase mDatabase = this.getWritableDatabase();
        Cursor cursor = mDatabase.rawQuery(stmt, null);
        int fromIndex = cursor.getColumnIndex("from");
        while (cursor.moveToNext()) {
            fromKeys.add(cursor.getString(fromIndex));
        }
        cursor.close();
        return fromKeys;
    }

    /**
     * Merges a downloaded database into this one for one agency. Order: attach the file, begin a
     * transaction, delete the agency's row, read the attached table list, copy each table with
     * rewritten key columns, commit; the finally block then ends the transaction, detaches, closes
     * both databases and removes regions without stops.
     */
    public void updateDatabase(final String filePath, String agencyId) {
        final DownloadFileDatabaseHelper attachedDatabase = new DownloadFileDatabaseHelper(context, filePath);
        attachedDatabase.setWriteAheadLoggingEnabled(true);
        SQLiteDatabase mDatabase = this.getWritableDatabase(); //Opening current database
        mDatabase.enableWriteAheadLogging();


        Timber.tag(TAG).i("Step 1 running...");
        // The attached file's path is taken from the helper's own open connection and spliced in
        // as a quoted literal.
        mDatabase.execSQL("ATTACH DATABASE '" + attachedDatabase.getWritableDatabase().getPath() + "' AS attached");

        Timber.tag(TAG).i("Step 2 running...");
        // Everything up to setTransactionSuccessful, the agency delete included, commits or rolls
        // back as one unit.
        mDatabase.beginTransaction();
        // Removes the agency's existing row before its data is copied in again.
        mDatabase.execSQL("DELETE FROM agency WHERE agency_id = ?", new Object[]{String.valueOf(agencyId)});
        try {
            mTables = new ArrayList<>();
            // The attached table list is read on a single-thread executor; shutdown followed by
            // awaitTermination blocks this thread until the task ends, and that wait also makes
            // the task's write to mTables visible here.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Runnable backgroundTask = new Runnable() {
                @Override
                public void run() {
                    Timber.tag("GtfsDb").i("Step 2: Getting all tables from the attached database...");
                    mTables = attachedDatabase.getAllDatabaseTables();
                    Timber.tag("GtfsDb").i("Step 2: The attached database has " + mTables.size() + " tables");
                }
            };

            executor.submit(backgroundTask);
            executor.shutdown();

            try {
                // If the wait is interrupted, the trace is printed and the copy goes on over
                // mTables as it stands, which may still be the empty list.
                executor.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Timber.tag(TAG).i("Initiating step 3...");
            for (String currentTable : mTables) {
                // Key and column details come from the main copy of the table, so the attached
                // table must have the same column names for the SELECT below to work.
                ArrayList<String> fromKeys = getForeignKeyList(currentTable);
                HashMap<String, Boolean> databaseTables = getColumnNames(currentTable);

                for (int i = 0; i < fromKeys.size(); i++) {
                    // Foreign key columns are flagged true alongside primary key columns, so both
                    // get the agency suffix.
                    databaseTables.put(fromKeys.get(i), true);
                }

                StringBuilder fieldsToAdd = new StringBuilder();
                StringBuilder selectRules = new StringBuilder();
                // index counts keys visited so the separator can be left off the last one; with
                // three columns capacity is 3 and separators follow indexes 0 and 1 only.
                int index = 0;
                int capacity = databaseTables.size();

                // One pass builds both lists from the same key iteration, so each INSERT column
                // lines up with its SELECT expression even though HashMap order is unspecified.
                for (String currentKey : databaseTables.keySet()) {
                    fieldsToAdd.append(currentKey);
                    if (databaseTables.get(currentKey)
                            || currentKey.equals("shape_id")) {
                        if (!currentKey.equals("agency_id") &&
                                !currentKey.equals("region_id")) {
                            // Key columns, plus shape_id, become value || '_' || agency_id so ids
                            // from different agencies cannot collide: a stop_id of 100 for agency
                            // A is stored as 100_A. agency_id and region_id are copied unchanged.
                            // The expression needs an agency_id column in the attached table.
                            selectRules.append("(").append(currentKey).append(" || '_' || agency_id) AS ").append(currentKey);
                        } else {
                            selectRules.append(currentKey);
                        }
                    } else {
                        selectRules.append(currentKey);
                    }

                    if (index != capacity - 1) { //Don't add a comma on the last record to keep the integrity of the query
                        fieldsToAdd.append(", ");
                        selectRules.append(", ");
                    }
                    index++;
                }

                // Copy the current table from the attached database into the main one.
                String SQL_STMT = "INSERT INTO main." + currentTable + " (" + fieldsToAdd + ") SELECT " + selectRules + " FROM attached." + currentTable;
                Timber.tag(TAG).i("Step 3 running on " + currentTable);

                //Execute statement
                mDatabase.execSQL(SQL_STMT);
            }
            Timber.tag(TAG).i("Step 3 complete. Finalizing update...");
            // Marks the transaction for commit; if any statement above throws, this is skipped and
            // endTransaction rolls back.
            mDatabase.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike.
            mDatabase.endTransaction();
            // Detaching comes after endTransaction because SQLite refuses to detach during an open
            // transaction; the region delete below also runs outside the transaction, so it
            // applies even after a rollback.
            mDatabase.execSQL("DETACH DATABASE attached");
            // Closes the helper for the attached file once it is detached.
            attachedDatabase.close();

            //Clean the regions table of any entries that don't have stops tied to them
            mDatabase.execSQL("DELETE FROM regions WHERE region_id NOT IN (SELECT DISTINCT region_id FROM stop_regions)");
            // Closes the connection; later queries reopen it through getReadableDatabase.
            mDatabase.close();
            Timber.tag(TAG).i("Database update has completed successfully.");
        }
    }

    /**
     * Wraps every stop, with its regions, in a list typed as GtfsLocation.
     */
    public ArrayList<GtfsLocation> getEnhancedStops() {
        ArrayList<GtfsStop> gtfsStops = getGtfsStops();
        ArrayList<GtfsLocation> gtfsLocations = new ArrayList<>();
        gtfsLocations.addAll(gtfsStops);
        return gtfsLocations;
    }

    /**
     * Destination stops reachable from stop_id on any date, resolved with their regions and typed
     * as GtfsLocation.
     */
    public ArrayList<GtfsLocation> getEnhancedDestinations(String stop_id) {
        ArrayList<Stop> stops = getDestinations(stop_id);
        ArrayList<GtfsStop> gtfsStops = getGtfsStops(stops);
        ArrayList<GtfsLocation> gtfsLocations = new ArrayList<>();
        gtfsLocations.addAll(gtfsStops);
        return gtfsLocations;
    }

    /**
     * Replaces locations that belong to a gtfsstop-type region by one GtfsStopRegion per such
     * region and keeps other locations as they are. Ungrouped locations keep their input order and
     * the grouped entries follow them in HashMap order. Each location's additional map must hold a
     * region list under regionsArrayAdditional.
     */
    public ArrayList<GtfsLocation> getGtfsStopsWithStopRegions(ArrayList<GtfsLocation> gtfsLocations) {
        ArrayList<GtfsLocation> distinctGtfsLocations = new ArrayList<>();
        HashMap<String, GtfsStopRegion> gtfsRegionsGroupedByRegionId = new HashMap<>();

        for (GtfsLocation currentForGtfsRegionType : gtfsLocations) {
            ArrayList<GtfsRegion> currentGtfsRegions = (ArrayList<GtfsRegion>) currentForGtfsRegionType.getAdditional().get("regionsArrayAdditional");
            if (!isRegionTypeGtfsStop(currentForGtfsRegionType, currentGtfsRegions, gtfsRegionsGroupedByRegionId)) {
                distinctGtfsLocations.add(currentForGtfsRegionType);
            }
        }
        distinctGtfsLocations.addAll(gtfsRegionsGroupedByRegionId.values());
        return distinctGtfsLocations;
    }

    /**
     * Returns true at the first region of type gtfsstop, compared case-insensitively, after adding
     * the location to that region's group or starting a new group with it. Later regions of the
     * same location are not examined, so a stop joins at most one group. The location is cast to
     * GtfsStop, so it must be one.
     */
    private boolean isRegionTypeGtfsStop(GtfsLocation currentForGtfsRegionType, ArrayList<GtfsRegion> currentGtfsRegions, HashMap<String, GtfsStopRegion> gtfsRegionsGroupedByRegionId) {
        for (GtfsRegion currentGtfsRegion : currentGtfsRegions) {
            if (currentGtfsRegion.getRegionType().equalsIgnoreCase("gtfsstop")) {
                if (gtfsRegionsGroupedByRegionId.containsKey(currentGtfsRegion.getRegionId())) {
                    ((ArrayList<GtfsStop>) gtfsRegionsGroupedByRegionId.get(currentGtfsRegion.getRegionId()).getAdditional().get("gtfsStopsArrayAdditional")).add((GtfsStop) currentForGtfsRegionType);
                } else {
                    gtfsRegionsGroupedByRegionId.put(currentGtfsRegion.getRegionId(), new GtfsStopRegion((GtfsStop) currentForGtfsRegionType));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Appends to the caller's list, and returns that same list, one city region for each city
     * shared by more than one location.
     */
    public ArrayList<GtfsLocation> getGtfsLocationWithAllStops(ArrayList<GtfsLocation> gtfsLocations) {
        ArrayList<GtfsRegion> allStops = getAllStopsGtfsRegions(gtfsLocations);
        gtfsLocations.addAll(allStops);
        return gtfsLocations;
    }

    /**
     * Groups the city-type regions found on the locations by region id. Only groups with more than
     * one entry produce a result, and only their first entry: a city region found on stops S1 and
     * S2 yields one region, while one found on S1 alone yields none. Locations with a null or
     * empty region list are skipped.
     */
    private ArrayList<GtfsRegion> getAllStopsGtfsRegions(ArrayList<GtfsLocation> gtfsLocations) {
        HashMap<String, ArrayList<GtfsRegion>> gtfsRegionByStopId = new HashMap<>();
        ArrayList<GtfsRegion> allStopsGtfsRegions = new ArrayList<>();

        for (GtfsLocation currentGtfsLocation : gtfsLocations) {
            ArrayList<GtfsRegion> additionalRegions = (ArrayList<GtfsRegion>) currentGtfsLocation.getAdditional().get("regionsArrayAdditional");
            if (additionalRegions != null && additionalRegions.size() > 0) {
                for (GtfsRegion currentGtfsRegion : additionalRegions) {
                    if (currentGtfsRegion.getRegionType().equalsIgnoreCase("city")) {
                        if (gtfsRegionByStopId.containsKey(currentGtfsRegion.getRegionId())) {
                            gtfsRegionByStopId.get(currentGtfsRegion.getRegionId()).add(currentGtfsRegion);
                        } else {
                            ArrayList<GtfsRegion> newRegionLocationList = new ArrayList<>();
                            newRegionLocationList.add(currentGtfsRegion);
                            gtfsRegionByStopId.put(currentGtfsRegion.getRegionId(), newRegionLocationList);
                        }
                    }
                }
            }
        }

        for (ArrayList<GtfsRegion> currentGtfsRegions : gtfsRegionByStopId.values()) {
            if (currentGtfsRegions.size() > 1) { //Duplicates were added to the list so lets get the first one.
                allStopsGtfsRegions.add(currentGtfsRegions.get(0));
            }
        }
        return allStopsGtfsRegions;
    }

    /**
     * Returns one Schedule per origin stop_times row whose trip runs on serviceDate and later
     * reaches the destination, carrying the origin departure time and the destination arrival time
     * of that trip.
     */
    public ArrayList<Schedule> getStopTimesWithDuration(String originLocationId, String destinationLocationId, Date serviceDate) { //Use stop_id or region_id
        ArrayList<Schedule> schedules = new ArrayList<>();

        String orgClause = stopIdClauseForLocationId(originLocationId);
        String dstClause = stopIdClauseForLocationId(destinationLocationId);

        SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        String serviceString = yyyymmdd.format(serviceDate);
        String dowString = weekday.format(serviceDate).toLowerCase(Locale.US);

        // The destination subquery renames trip_id to destination_trip_id and stop_id to
        // destination_stop_id, so the unqualified trip_id and stop_id in the outer SELECT and
        // WHERE refer to the origin subquery without ambiguity.
        String statement = "SELECT trip_id, trip_departure_time, trip_arrival_time, stop_id, destination_stop_id, agency_id " +
                "FROM ( " +
                "SELECT DISTINCT trip_id, stop_id, stop_sequence, agency_id, departure_time AS trip_departure_time " +
                "FROM stop_times " +
                "WHERE trip_id IN ( " +
                "SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN ( " +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 1 " +
                ") " +
                "AND service_id NOT IN ( " +
                "SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 2 " +
                ") " +
                ") " +
                "AND stop_id " + orgClause + " " +
                ") AS tripsForOrigin, ( " +
                "SELECT DISTINCT trip_id AS destination_trip_id, stop_id AS destination_stop_id, stop_sequence, arrival_time AS trip_arrival_time " +
                "FROM stop_times " +
                "WHERE trip_id IN ( " +
                "SELECT DISTINCT trip_id " +
                "FROM trips " +
                "WHERE service_id IN ( " +
                "SELECT service_id " +
                "FROM calendar " +
                "WHERE " + dowString + "=1 AND start_date <= ? " +
                "AND end_date >= ? " +
                "UNION SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 1 " +
                ") " +
                "AND service_id NOT IN ( " +
                "SELECT service_id " +
                "FROM calendar_dates " +
                "WHERE date = ? " +
                "AND exception_type = 2 " +
                ") " +
                ") " +
                "AND stop_id " + dstClause + ") AS tripsForDestination " +
                "WHERE trip_id = tripsForDestination.destination_trip_id " +
                "AND tripsForDestination.stop_sequence > tripsForOrigin.stop_sequence " +
                "AND stop_id " + orgClause;

        // Bindings follow the text: four dates and the origin id for the origin side, four dates
        // and the destination id for the destination side, then the origin id for the final
        // stop_id test.
        String[] args = new String[]{
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                originLocationId,
                serviceString,
                serviceString,
                serviceString,
                serviceString,
                destinationLocationId,
                originLocationId
        };

        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery(statement, args);
        // getCount makes the cursor run the query and count its rows for this log line.
        Timber.tag("flow").d("CURSOR SIZE: " + cursor.getCount());
        if (cursor.moveToFirst()) {
            int agencyIdIndex = cursor.getColumnIndex("agency_id");
            int stopIdIndex = cursor.getColumnIndex("stop_id");
            int tripIdIndex = cursor.getColumnIndex("trip_id");
            int tripDepartureTimeIndex = cursor.getColumnIndex("trip_departure_time");
            int tripArrivalTimeIndex = cursor.getColumnIndex("trip_arrival_time");
            int stopArrivalTimeIndex = cursor.getColumnIndex("stop_id");
            int destinationStopId = cursor.getColumnIndex("destination_stop_id");
            while (!cursor.isAfterLast()) {
                String agency_id = cursor.getString(agencyIdIndex);
                String stop_id = cursor.getString(stopIdIndex);
                String trip_id = cursor.getString(tripIdIndex);
                String trip_departure_time = cursor.getString(tripDepartureTimeIndex);
                String trip_arrival_time = cursor.getString(tripArrivalTimeIndex);
                String stop_arrival_time = cursor.getString(stopArrivalTimeIndex);
                String destination_stop_id = cursor.getString(destinationStopId);
                Schedule mSchedule = new Schedule(trip_id, stop_id, trip_departure_time, trip_arrival_time, stop_arrival_time, destination_stop_id, agency_id);
                schedules.add(mSchedule);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return schedules;
    }

    /**
     * Returns the first fare_id in fare_rules for the zone pair, or null when none matches; the
     * pair is directional, since each zone is matched to its own column.
     */
    public String getFareId(String originZoneId, String destinationZoneId) {
        String fareId = null;
        String[] args = new String[]{originZoneId, destinationZoneId};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT fare_id FROM fare_rules WHERE origin_id = ? AND destination_id = ?", args);
        if (cursor.moveToFirst()) {
            fareId = cursor.getString(cursor.getColumnIndex("fare_id"));
        }
        cursor.close();
        return fareId;
    }

    /**
     * Runs for each new connection before it is used, so foreign key enforcement is on for every
     * connection, including the one updateDatabase writes through.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Sets foreign key enforcement again whenever a connection is opened.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    public ArrayList<GtfsStop> getGtfsStops() {
        ArrayList<Stop> stops = getStops();
        return getGtfsStops(stops);
    }

    /**
     * Runs one getStop query per stop; the region map comes from the cache after the first call.
     */
    public ArrayList<GtfsStop> getGtfsStops(ArrayList<Stop> stops) {
        ArrayList<GtfsStop> gtfsStops = new ArrayList<>();
        for (Stop stop : stops) {
            gtfsStops.add(getGtfsStopFromStopId(stop.getIdentifier()));
        }
        return gtfsStops;
    }

    /**
     * Combines a stops row with the regions it belongs to; a stop with no regions gets the
     * single-argument GtfsStop constructor.
     */
    public GtfsStop getGtfsStopFromStopId(String stop_id) {
        HashMap<String, ArrayList<GtfsRegion>> groupedRegionsByStopId = getRegionsGroupedByStopId();
        return getGtfsStopfromGroupedRegionsHashMapAndStopId(groupedRegionsByStopId, stop_id);
    }

    public GtfsStop getGtfsStopfromGroupedRegionsHashMapAndStopId(HashMap<String, ArrayList<GtfsRegion>> groupedRegionsByStopId, String stop_id) {
        Stop stop = getStop(stop_id);
        return (groupedRegionsByStopId.containsKey(stop_id)) ? new GtfsStop(stop, groupedRegionsByStopId.get(stop_id)) : new GtfsStop(stop);
    }

    /**
     * Assumes the id exists: it returns the first parsed row of the matching stops query.
     */
    public Stop getStop(String stop_id) {
        String[] args = new String[]{stop_id};
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM stops WHERE stop_id = ?", args);
        ArrayList<Stop> stops = Stop.parseStops(cursor);
        return stops.get(0);
    }

    /**
     * Builds stop_id to regions from getRegions, where each row is one membership, and caches it
     * under LRU_CACHE_REGIONS. Rows (R1, S1), (R2, S1) and (R1, S2) give S1 to [R1, R2] and S2 to
     * [R1]. Every caller receives the same map object.
     */
    public HashMap<String, ArrayList<GtfsRegion>> getRegionsGroupedByStopId() {
        if (mCache != null && mCache.get(LRU_CACHE_REGIONS) != null) { // Check if regions are cached, if they are, then return them
            return (HashMap<String, ArrayList<GtfsRegion>>) mCache.get(LRU_CACHE_REGIONS); //Retrieved Cached Regions
        }
        HashMap<String, ArrayList<GtfsRegion>> regionsGroupedByStopId = new HashMap<>();
        for (GtfsRegion region : getRegions()) {
            if (!regionsGroupedByStopId.containsKey(region.getStopId())) {
                ArrayList<GtfsRegion> stopRegions = new ArrayList<>();
                stopRegions.add(region);
                regionsGroupedByStopId.put(region.getStopId(), stopRegions);
            } else {
                regionsGroupedByStopId.get(region.getStopId()).add(region);
            }
        }
        mCache.put(LRU_CACHE_REGIONS, regionsGroupedByStopId);
        return regionsGroupedByStopId;
    }
}
