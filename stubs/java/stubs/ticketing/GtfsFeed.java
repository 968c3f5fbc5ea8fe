/*
 * Stand-in for the transit agency's GTFS feed server (part of TicketingServer, on its port under
 * /gtfs/: the gtfs_url of assets/schedules_en.json), from which the schedules' update
 * (GtfsUpdater_new) fetches feed_info.txt and, when its feed_version is newer than the app's,
 * sqlite.zip: the schedules database (the app's own assets/GTFS.db, its tables) filled from the
 * planner's made-up network in stubs/data/hci-network.json: its stops, a route of each line, and
 * each line's trips of every day both ways, from its first to its last start at its interval.
 */
package stubs.ticketing;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * serve picks its answer by the path's ending alone: a one-row CSV of the agency name and VERSION,
 * the cached zip, or a 404 with no body. zip builds the archive once under the class lock from a
 * filled temp copy of the shipped database, as the single entry sqlite.db, so every later call
 * gets those bytes whatever agency it names. fill writes all rows in one transaction, committed
 * only when every insert succeeds. The return trip counts back from the last offset, so start 420
 * with offsets 0, 4, 9 runs 07:00, 07:05, 07:09 back.
 */
final class GtfsFeed {

    /** The feed's version (feed_info's feed_version); the shipped database has none, i.e. 0. */
    static final String VERSION = "1.0";

    private static byte[] zip;

    private GtfsFeed() {
    }

    static void serve(HttpExchange exchange, String agency) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.endsWith("/feed_info.txt")) {
            body = ("feed_publisher_name,feed_version\n\"" + agency + "\"," + VERSION + "\n")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/sqlite.zip")) {
            body = zip(agency);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** The zipped database, built at the first request. */
    private static synchronized byte[] zip(String agency) throws IOException {
        if (zip == null) {
            File db = File.createTempFile("gtfs-feed", ".db");
            Files.copy(Paths.get("src/main/assets/GTFS.db"), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
            fill(db, agency);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry("sqlite.db"));
                Files.copy(db.toPath(), out);
                out.closeEntry();
            }
            Files.delete(db.toPath());
            zip = bytes.toByteArray();
        }
        return zip;
    }

    private static void fill(File file, String agency) throws IOException {
        JsonObject network;
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/data/hci-network.json"), StandardCharsets.UTF_8)) {
            network = JsonParser.parseReader(in).getAsJsonObject();
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.beginTransaction();
            // the network's times are the device's own (as the planner's stand-in has them)
            String zone = TimeZone.getDefault().getID();
            db.execSQL("INSERT INTO agency VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"1", agency, "http://localhost/", zone, "en", ""});
            db.execSQL("INSERT INTO agency_additional VALUES (?, ?)", new Object[]{"1", agency});
            db.execSQL("INSERT INTO feed_info VALUES (?, ?, ?)", new Object[]{"1", agency, VERSION});
            db.execSQL("INSERT INTO calendar VALUES (?, ?, 1, 1, 1, 1, 1, 1, 1, ?, ?)",
                    new Object[]{"DAILY", "1", "20000101", "20991231"});
            Map<String, String> names = new HashMap<>();
            for (JsonElement element : network.getAsJsonArray("stops")) {
                JsonObject stop = element.getAsJsonObject();
                names.put(stop.get("id").getAsString(), stop.get("name").getAsString());
                db.execSQL("INSERT INTO stops (stop_id, agency_id, stop_code, stop_name, stop_lat, stop_lon, location_type,"
                        + " stop_timezone) VALUES (?, ?, ?, ?, ?, ?, 0, ?)", new Object[]{stop.get("id").getAsString(), "1",
                        stop.get("id").getAsString(), stop.get("name").getAsString(), stop.get("lat").getAsDouble(),
                        stop.get("lon").getAsDouble(), zone});
            }
            for (JsonElement element : network.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                String route = line.get("number").getAsString();
                // GTFS route types: 0 a tram (the network's class 4), 3 a bus
                db.execSQL("INSERT INTO routes VALUES (?, ?, ?, ?, ?)", new Object[]{route, "1", route,
                        line.get("name").getAsString(), line.get("cls").getAsInt() == 4 ? 0 : 3});
                List<String> stops = new ArrayList<>();
                line.getAsJsonArray("stops").forEach(stop -> stops.add(stop.getAsString()));
                List<Integer> minutes = new ArrayList<>();
                line.getAsJsonArray("minutes").forEach(minute -> minutes.add(minute.getAsInt()));
                int total = minutes.get(minutes.size() - 1);
                for (int dir = 0; dir < 2; dir++) {
                    for (int start = minute(line, "first"); start <= minute(line, "last"); start += line.get("every").getAsInt()) {
                        String trip = route + "-" + dir + "-" + start;
                        String headsign = names.get(stops.get(dir == 0 ? stops.size() - 1 : 0));
                        db.execSQL("INSERT INTO trips (trip_id, agency_id, route_id, service_id, trip_headsign,"
                                + " trip_short_name, direction_id) VALUES (?, ?, ?, ?, ?, ?, ?)",
                                new Object[]{trip, "1", route, "DAILY", headsign, route, dir});
                        for (int i = 0; i < stops.size(); i++) {
                            int stop = dir == 0 ? i : stops.size() - 1 - i;
                            int at = start + (dir == 0 ? minutes.get(stop) : total - minutes.get(stop));
                            String time = String.format(Locale.US, "%02d:%02d:00", at / 60, at % 60);
                            db.execSQL("INSERT INTO stop_times (trip_id, stop_id, agency_id, arrival_time, departure_time,"
                                    + " stop_sequence) VALUES (?, ?, ?, ?, ?, ?)",
                                    new Object[]{trip, stops.get(stop), "1", time, time, i + 1});
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /** A "HH:MM" time of the line as minutes of the day. */
    private static int minute(JsonObject line, String key) {
        String[] time = line.get(key).getAsString().split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }
}
