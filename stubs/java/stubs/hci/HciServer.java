/*
 * Stand-in for the journey planner's HCI server, which can't be had: a small HTTP server on the
 * loopback interface that answers the HCI methods the app sends (LocMatch, LocGeoPos, TripSearch
 * (the earliest arrival, with as many changes as the trip needs, none that another trip beats,
 * with each connection's fares when it asks for its tariff, a walk to or from the nearest stop when
 * it starts or ends at an address or a coordinate, and only lines its line filter leaves),
 * PartialSearch (a connection searched again from or to a section's stop), SearchOnTrip (a
 * connection searched again by its reconstruction key, with the trips after it), JourneyDetails,
 * JourneyMatch (train search), WellaLin (station board), GisRoute (a trip's walk again, with its
 * line), the Subscr* methods (channels and users in
 * SubscrChannels), TariffSearch (the fares of the network's fare table, each with its page in the
 * web shop that sellFaresAt names), LocDetails and LineDetails
 * (a stop's lines, a line's stops, with the line's notice) and ServerInfo (the groups of its
 * events)) by computing them
 * from a made-up network in stubs/data/hci-network.json: stops with coordinates and lines whose
 * trips run at a fixed interval. Under /networkmaps/ it answers the network maps (NetworkMaps), under
 * /events/ the events' pages (MapArea), under /news/ the news channels' list and feeds of
 * stubs/data/news (news). Subscriptions are kept in the server's own memory, each with the event
 * history of the messages that message() sends for it as the push server. The planner's
 * config names the server's address (URL_HCI_SERVER); start() binds the port given there.
 */
package stubs.hci;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HciServer {

    /** The path under which the news channels' list and feeds are served. */
    static final String NEWS = "/news/";

    /** Minutes that a change between two trips takes at least. */
    static final int MIN_CHANGE = 2;

    /** Minutes before an arrival search's time from which its trips may leave. */
    static final int ARRIVAL_WINDOW = 180;

    static final class Stop {
        String id;
        String name;
        int x;
        int y;
    }

    static final class Line {
        String name;
        String number;
        int cls;
        List<String> stops = new ArrayList<>();
        List<Integer> minutes = new ArrayList<>();
        int first;
        int last;
        int every;
        /** A notice on the line (head and text), or null: its status at its stops and in its line details. */
        JsonObject notice;
    }

    /** One run of a line on a day: direction 0 runs the stop list forwards, 1 backwards. */
    static final class Trip {
        final int line;
        final int dir;
        final int start;
        final String date;

        Trip(int line, int dir, int start, String date) {
            this.line = line;
            this.dir = dir;
            this.start = start;
            this.date = date;
        }

        String jid() {
            return "1|" + line + "|" + dir + "|" + start + "|" + date;
        }

        static Trip parse(String jid) {
            String[] p = jid.split("\\|");
            return new Trip(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]), p[4]);
        }
    }

    private static HciServer running;

    final Map<String, Stop> stops = new LinkedHashMap<>();
    final List<Line> lines = new ArrayList<>();
    /** The fare table: each fare's set, name, text, base price and price per kilometre (cents). */
    JsonArray fares = new JsonArray();
    String currency;
    /**
     * The address of the web shop that sells the fares online (none until sellFaresAt names one):
     * each fare that the table does not keep off the shop ("shop": false) links to its page there.
     */
    String shop;
    /** The events at the stops, each day: name, group (its id and name), stop and time (MapArea answers them and serves their pages). */
    JsonArray events = new JsonArray();
    /** The address at which the app reached the server last (http://host:port), that of the events' pages. */
    String address;
    final Map<Integer, JsonObject> subscriptions = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Each subscription's event history (SubscrDetails' eventHistory.rtEvents) by its id: the messages sent for it. */
    final Map<String, JsonArray> rtEvents = new LinkedHashMap<>();
    private final SubscrChannels channels = new SubscrChannels(this);
    /** The network maps' index and tiles (under /networkmaps/). */
    public final NetworkMaps networkMaps = new NetworkMaps(this);
    private int nextSubscrId = 1;
    private int nextUserId = 1;
    private HttpServer http;

    public HciServer(Reader network) {
        JsonObject net = JsonParser.parseReader(network).getAsJsonObject();
        for (JsonElement e : net.getAsJsonArray("stops")) {
            JsonObject o = e.getAsJsonObject();
            Stop s = new Stop();
            s.id = o.get("id").getAsString();
            s.name = o.get("name").getAsString();
            s.y = (int) Math.round(o.get("lat").getAsDouble() * 1E6);
            s.x = (int) Math.round(o.get("lon").getAsDouble() * 1E6);
            stops.put(s.id, s);
        }
        for (JsonElement e : net.getAsJsonArray("lines")) {
            JsonObject o = e.getAsJsonObject();
            Line l = new Line();
            l.name = o.get("name").getAsString();
            l.number = o.get("number").getAsString();
            l.cls = o.get("cls").getAsInt();
            for (JsonElement s : o.getAsJsonArray("stops")) {
                l.stops.add(s.getAsString());
            }
            for (JsonElement m : o.getAsJsonArray("minutes")) {
                l.minutes.add(m.getAsInt());
            }
            l.first = clock(o.get("first").getAsString());
            l.last = clock(o.get("last").getAsString());
            l.every = o.get("every").getAsInt();
            l.notice = o.has("notice") ? o.getAsJsonObject("notice") : null;
            lines.add(l);
        }
        if (net.has("fares")) {
            fares = net.getAsJsonArray("fares");
            currency = net.get("currency").getAsString();
        }
        if (net.has("events")) {
            events = net.getAsJsonArray("events");
        }
    }

    /**
     * Starts the server with stubs/data/hci-network.json on the loopback port of the given URL (the
     * planner's URL_HCI_SERVER), once; later calls return the running server. When another process
     * already listens there, returns null and leaves the requests to it.
     */
    public static synchronized HciServer start(String url) throws IOException {
        if (running == null) {
            File data = new File("stubs/data/hci-network.json");
            try (Reader r = new InputStreamReader(Files.newInputStream(data.toPath()), StandardCharsets.UTF_8)) {
                HciServer server = new HciServer(r);
                try {
                    server.listen(java.net.URI.create(url).getPort());
                } catch (java.net.BindException e) {
                    // another process on this machine already serves the port with this server
                    System.err.println("HciServer: port in use, requests go to the server already there: " + url);
                    return null;
                }
                running = server;
            }
        }
        return running;
    }

    /**
     * Starts the server at the address that the planner's config (raw resource haf_config_merge)
     * gives as URL_HCI_SERVER.
     */
    public static HciServer start(android.content.Context context) throws IOException {
        int id = context.getResources().getIdentifier("haf_config_merge", "raw", context.getPackageName());
        java.util.Properties config = new java.util.Properties();
        try (InputStream in = context.getResources().openRawResource(id)) {
            config.load(in);
        }
        return start(config.getProperty("URL_HCI_SERVER"));
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The subscriptions the server holds now (SubscrCreate/SubscrUpdate requests with their subscrId). */
    public synchronized java.util.List<JsonObject> getSubscriptions() {
        return new ArrayList<>(subscriptions.values());
    }

    /** The push channels the server holds now for the user (SubscrChannelCreate/Update). */
    public synchronized java.util.List<JsonObject> getChannels(String userId) {
        return channels.of(userId);
    }

    /**
     * The push server's message for the subscription: kept in its event history (today's date, the
     * time now and the text) and given as the payload that the device's messaging service receives.
     */
    public synchronized com.google.firebase.messaging.RemoteMessage message(String sid, String type, String title, String text) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
        JsonObject event = new JsonObject();
        event.addProperty("date", now.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        event.addProperty("received", now.toString());
        event.addProperty("msg", text);
        rtEvents.computeIfAbsent(sid, id -> new JsonArray()).add(event);
        return new com.google.firebase.messaging.RemoteMessage.Builder("transit@fcm.googleapis.com")
                .addData("sid", sid).addData("type", type).addData("title", title).addData("message", text).build();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith(NetworkMaps.PATH)) {
            networkMaps.handle(exchange);
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith(MapArea.EVENT_PAGES)) {
            new MapArea(this).eventPage(exchange);
            return;
        }
        address = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (exchange.getRequestURI().getPath().startsWith(NEWS)) {
            news(exchange);
            return;
        }
        byte[] answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The app appends the JSON body to the URL too; the POST body is what counts.
            answer = answer(JsonParser.parseString(body).getAsJsonObject()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            answer = ("<html><head><title>Bad request: " + e.getMessage() + "</title></head></html>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json;charset=UTF-8" : "text/html");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * A file of stubs/data/news (the news channels' list, RSS_CHANNEL_LIST_URL, and their feeds); in
     * the list each channel's feed (a file there) is named by its address on this server.
     */
    private void news(HttpExchange exchange) throws IOException {
        File file = new File("stubs/data/news", new File(exchange.getRequestURI().getPath()).getName());
        byte[] page = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        if (file.getName().endsWith(".json") && page.length > 0) {
            JsonObject list = JsonParser.parseString(new String(page, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement channel : list.getAsJsonArray("channels")) {
                JsonObject c = channel.getAsJsonObject();
                c.addProperty("url", address + NEWS + c.get("url").getAsString());
            }
            page = list.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") ? "application/json" : "application/rss+xml");
        exchange.sendResponseHeaders(page.length > 0 ? 200 : 404, page.length > 0 ? page.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /** Answers a whole HCI request: one result frame for each service request, in order. */
    public synchronized JsonObject answer(JsonObject request) {
        JsonObject result = new JsonObject();
        if (request.has("ver")) {
            result.add("ver", request.get("ver"));
        }
        result.addProperty("lang", request.has("lang") ? request.get("lang").getAsString() : "en");
        if (request.has("id")) {
            result.add("id", request.get("id"));
        }
        result.addProperty("err", "OK");
        JsonArray frames = new JsonArray();
        for (JsonElement e : request.getAsJsonArray("svcReqL")) {
            JsonObject svcReq = e.getAsJsonObject();
            String meth = svcReq.get("meth").getAsString();
            JsonObject req = svcReq.has("req") ? svcReq.getAsJsonObject("req") : new JsonObject();
            JsonObject frame = new JsonObject();
            frame.addProperty("meth", meth);
            if (svcReq.has("id")) {
                frame.add("id", svcReq.get("id"));
            }
            try {
                JsonObject res = serve(meth, req);
                if (res == null) {
                    frame.addProperty("err", "METHOD_NA");
                } else {
                    frame.addProperty("err", "OK");
                    frame.add("res", res);
                }
            } catch (HciError err) {
                frame.addProperty("err", err.code);
                frame.addProperty("errTxt", err.getMessage());
            }
            frames.add(frame);
        }
        result.add("svcResL", frames);
        return result;
    }

    static final class HciError extends RuntimeException {
        final String code;

        HciError(String code, String text) {
            super(text);
            this.code = code;
        }
    }

    private JsonObject serve(String meth, JsonObject req) {
        switch (meth) {
            case "LocMatch":
                return locMatch(req);
            case "LocGeoPos":
                return req.has("rect") ? new MapArea(this).stops(req) : locGeoPos(req);
            case "TripSearch":
                return tripSearch(req);
            case "PartialSearch":
                return partialSearch(req);
            case "SearchOnTrip":
                return searchOnTrip(req);
            case "JourneyDetails":
                return journeyDetails(req);
            case "WellaLin":
                return stationBoard(req);
            case "GisRoute":
                return gisRoute(req);
            case "JourneyMatch":
                return journeyMatch(req);
            case "TariffSearch":
                return tariffSearch(req);
            case "ServerInfo":
                return serverInfo(req);
            case "LocDetails":
                return locDetails(req);
            case "LineDetails":
                return lineDetails(req);
            case "SubscrUserCreate":
            case "SubscrUserUpdate":
                return storeUser(req);
            case "SubscrCreate":
                return storeSubscription(req, nextSubscrId++);
            case "SubscrUpdate":
                return storeSubscription(req, subscrId(req));
            case "SubscrDelete":
                return deleteSubscription(req);
            case "SubscrDetails":
                return subscriptionDetails(req);
            case "SubscrSearch":
                return searchSubscriptions(req);
            case "SubscrChannelCreate": case "SubscrChannelUpdate": case "SubscrChannelDelete": case "SubscrUserDetails": case "SubscrUserDelete":
                return channels.serve(meth, req);
            default:
                return null;
        }
    }

    // ---- locations

    private JsonObject locMatch(JsonObject req) {
        JsonObject input = req.getAsJsonObject("input");
        String query = input.getAsJsonObject("loc").get("name").getAsString().replace("?", "").trim().toLowerCase(Locale.ROOT);
        int max = input.has("maxLoc") ? input.get("maxLoc").getAsInt() : 10;
        Common common = new Common();
        JsonArray locL = new JsonArray();
        for (Stop s : stops.values()) {
            if (locL.size() < max && (query.isEmpty() || s.name.toLowerCase(Locale.ROOT).contains(query))) {
                locL.add(common.location(s));
            }
        }
        if (locL.size() == 0) {
            throw new HciError("NO_MATCH", "No location matches " + query);
        }
        JsonObject match = new JsonObject();
        match.add("locL", locL);
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("match", match);
        return res;
    }

    private JsonObject locGeoPos(JsonObject req) {
        JsonObject ring = req.getAsJsonObject("ring");
        JsonObject center = ring.getAsJsonObject("cCrd");
        // a negative maxDist (the app's builders send -1 when they set none) is the default too
        int maxDist = ring.has("maxDist") && ring.get("maxDist").getAsInt() >= 0 ? ring.get("maxDist").getAsInt() : 1000;
        int max = req.has("maxLoc") ? req.get("maxLoc").getAsInt() : 20;
        int cx = center.get("x").getAsInt();
        int cy = center.get("y").getAsInt();
        List<Stop> near = new ArrayList<>();
        for (Stop s : stops.values()) {
            if (distance(cx, cy, s.x, s.y) <= maxDist) {
                near.add(s);
            }
        }
        near.sort(Comparator.comparingDouble(s -> distance(cx, cy, s.x, s.y)));
        Common common = new Common();
        JsonArray locL = new JsonArray();
        for (Stop s : near.subList(0, Math.min(max, near.size()))) {
            JsonObject loc = common.location(s);
            loc.addProperty("dist", (int) Math.round(distance(cx, cy, s.x, s.y)));
            locL.add(loc);
        }
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("locL", locL);
        return res;
    }

    /** Metres between two points given in micro degrees (equirectangular approximation). */
    static double distance(int x1, int y1, int x2, int y2) {
        double lat = Math.toRadians((y1 + y2) / 2E6);
        double dx = Math.toRadians((x2 - x1) / 1E6) * Math.cos(lat);
        double dy = Math.toRadians((y2 - y1) / 1E6);
        return Math.sqrt(dx * dx + dy * dy) * 6371000;
    }

    private Stop stopOf(JsonObject loc) {
        if (loc.has("extId") && stops.containsKey(loc.get("extId").getAsString())) {
            return stops.get(loc.get("extId").getAsString());
        }
        if (loc.has("lid")) {
            for (String part : loc.get("lid").getAsString().split("@")) {
                if (part.startsWith("L=") && stops.containsKey(part.substring(2))) {
                    return stops.get(part.substring(2));
                }
            }
        }
        if (loc.has("name")) {
            for (Stop s : stops.values()) {
                if (s.name.equalsIgnoreCase(loc.get("name").getAsString())) {
                    return s;
                }
            }
        }
        throw new HciError("LOCATION", "Unknown location " + loc);
    }

    /** ServerInfo: asked for event groups, the groups of the network's events, each once, with its id and name. */
    private JsonObject serverInfo(JsonObject req) {
        JsonObject res = new JsonObject();
        if (req.has("getEventGroups") && req.get("getEventGroups").getAsBoolean()) {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : events) {
                JsonObject group = new JsonObject();
                group.addProperty("id", e.getAsJsonObject().get("group").getAsString());
                group.addProperty("name", e.getAsJsonObject().get("groupName").getAsString());
                groups.putIfAbsent(group.get("id").getAsString(), group);
            }
            JsonArray eventGroupL = new JsonArray();
            groups.values().forEach(eventGroupL::add);
            res.add("eventGroupL", eventGroupL);
        }
        return res;
    }

    /** The stops asked for by their ids (eteId), each with the lines that serve it and their status. */
    private JsonObject locDetails(JsonObject req) {
        Common common = new Common();
        common.status = true;
        JsonArray revLocL = new JsonArray();
        for (JsonElement e : req.getAsJsonArray("locL")) {
            JsonObject asked = e.getAsJsonObject();
            Stop s = stopOf(asked);
            JsonObject loc = common.location(s);
            JsonArray pRefL = new JsonArray();
            for (int li = 0; li < lines.size(); li++) {
                if (lines.get(li).stops.contains(s.id)) {
                    pRefL.add(common.prodX(li));
                }
            }
            loc.add("pRefL", pRefL);
            JsonObject rev = new JsonObject();
            rev.add("eteId", asked.get("eteId"));
            rev.addProperty("state", "VA");
            rev.add("loc", loc);
            revLocL.add(rev);
        }
        JsonObject json = common.toJson();
        json.add("revLocL", revLocL);
        JsonObject res = new JsonObject();
        res.add("common", json);
        return res;
    }

    /** A line by its product id (pid): its stops in order and its status messages. */
    private JsonObject lineDetails(JsonObject req) {
        String pid = req.has("pid") ? req.get("pid").getAsString() : "";
        for (int li = 0; li < lines.size(); li++) {
            if (pidOf(li).equals(pid)) {
                Common common = new Common();
                common.status = true;
                JsonObject line = new JsonObject();
                line.addProperty("prodX", common.prodX(li));
                JsonArray locStopRefL = new JsonArray();
                for (String stopId : lines.get(li).stops) {
                    locStopRefL.add(common.locX(stopId));
                }
                line.add("locStopRefL", locStopRefL);
                JsonObject res = new JsonObject();
                res.add("common", common.toJson());
                res.add("line", line);
                return res;
            }
        }
        throw new HciError("NO_MATCH", "No line " + pid);
    }

    static String pidOf(int line) {
        return "L" + line;
    }

    // ---- timetable

    /** The stop list of a trip in its direction of travel, with minutes after the trip's start. */
    List<String> stopsOf(Trip t) {
        List<String> l = new ArrayList<>(lines.get(t.line).stops);
        if (t.dir == 1) {
            java.util.Collections.reverse(l);
        }
        return l;
    }

    int minuteAt(Trip t, int idx) {
        Line l = lines.get(t.line);
        List<Integer> m = l.minutes;
        int total = m.get(m.size() - 1);
        return t.start + (t.dir == 0 ? m.get(idx) : total - m.get(m.size() - 1 - idx));
    }

    /** Trips of every line and direction that leave the stop at or after the minute, by departure. */
    List<Object[]> departures(String stopId, int minute, String date) {
        List<Object[]> out = new ArrayList<>();
        for (int li = 0; li < lines.size(); li++) {
            Line l = lines.get(li);
            for (int dir = 0; dir < 2; dir++) {
                for (int start = l.first; start <= l.last; start += l.every) {
                    Trip t = new Trip(li, dir, start, date);
                    List<String> seq = stopsOf(t);
                    int idx = seq.indexOf(stopId);
                    if (idx >= 0 && idx < seq.size() - 1 && minuteAt(t, idx) >= minute) {
                        out.add(new Object[]{t, idx});
                    }
                }
            }
        }
        out.sort(Comparator.comparingInt(o -> minuteAt((Trip) o[0], (Integer) o[1])));
        return out;
    }

    private JsonObject tripSearch(JsonObject req) {
        JsonObject depLoc = req.getAsJsonArray("depLocL").get(0).getAsJsonObject();
        JsonObject arrLoc = req.getAsJsonArray("arrLocL").get(0).getAsJsonObject();
        // an address or a coordinate is no stop: the trip walks between it and the nearest stop
        int[] depPoint = pointOf(depLoc);
        int[] arrPoint = pointOf(arrLoc);
        Stop from = depPoint != null ? nearest(depPoint) : stopOf(depLoc);
        Stop to = arrPoint != null ? nearest(arrPoint) : stopOf(arrLoc);
        int walkFrom = depPoint != null ? walkMinutes(depPoint, from) : 0;
        int walkTo = arrPoint != null ? walkMinutes(arrPoint, to) : 0;
        if (from == to) {
            throw new HciError("LOCATIONS_TOO_CLOSE", "Start and destination are the same");
        }
        When when = new When(req, "outDate", "outTime");
        String date = when.date;
        int minute = when.minute;
        if (req.has("ctxScr")) {
            minute = Integer.parseInt(req.get("ctxScr").getAsString().split("\\|")[1]);
        }
        int wanted = req.has("numF") ? req.get("numF").getAsInt() : 3;
        boolean[] ridden = linesLeft(req);
        // an arrival search (outFrwd false) lists the trips that arrive last by the time, scrolled
        // Earlier ("B|" the first one's arrival and departure) those not yet shown that arrive by it,
        // which leave before it; scrolled Later ("F|" past the last one's departure) the trips that
        // leave after the last one, which arrive after it
        String scroll = req.has("ctxScr") ? req.get("ctxScr").getAsString() : "";
        boolean arriveBy = req.has("outFrwd") && !req.get("outFrwd").getAsBoolean() && !scroll.startsWith("F");
        int arriveAt = minute;
        String[] earlier = scroll.split("\\|");
        int leaveBefore = earlier.length > 2 ? Integer.parseInt(earlier[2]) : Integer.MAX_VALUE;
        List<List<Object[]>> found = new ArrayList<>();
        for (Object[] d : departures(from.id, (arriveBy ? Math.max(0, minute - ARRIVAL_WINDOW) : minute) + walkFrom, date)) {
            Trip t = (Trip) d[0];
            int dIdx = (Integer) d[1];
            // a trip that leaves after an arrival search's time arrives too late, and one that
            // leaves once each one found has arrived beats none of them
            if (arriveBy ? minuteAt(t, dIdx) > arriveAt
                    : found.size() >= wanted && minuteAt(t, dIdx) >= found.stream().mapToInt(this::arrival).max().getAsInt()) {
                break;
            }
            if (!ridden[t.line]) {
                continue;
            }
            List<String> seq = stopsOf(t);
            int aIdx = seq.indexOf(to.id);
            // changes: the earliest arrival from this trip, with as many changes as the trip needs
            List<Object[]> best = aIdx > dIdx ? legs(new Object[]{t, dIdx, aIdx}) : earliestArrival(t, dIdx, to.id, ridden, date);
            // a trip that another beats is not listed (so none rides away and back through a stop)
            if (best != null && found.stream().noneMatch(f -> beats(f, best))) {
                found.removeIf(f -> beats(best, f));
                found.add(best);
            }
        }
        if (arriveBy) {
            found.removeIf(f -> arrival(f) + walkTo > arriveAt || departure(f) >= leaveBefore);
            found.subList(0, Math.max(0, found.size() - wanted)).clear();
        }
        // a partial search's trips keep the connection's legs before and after the part searched again
        if (req.has("psBefore")) {
            List<Object[]> before = reconLegs(req.get("psBefore").getAsString());
            List<Object[]> after = reconLegs(req.get("psAfter").getAsString());
            found.replaceAll(f -> {
                List<Object[]> whole = new ArrayList<>(before);
                whole.addAll(f);
                whole.addAll(after);
                return whole;
            });
        }
        if (found.isEmpty()) {
            throw new HciError("NO_MATCH", "No trip found");
        }
        Common common = new Common();
        JsonArray outConL = new JsonArray();
        int lastDep = minute;
        String[] period = period(date);
        for (int i = 0; i < Math.min(wanted, found.size()); i++) {
            List<Object[]> legs = found.get(i);
            JsonObject con = new JsonObject();
            JsonArray secL = new JsonArray();
            Object[] firstLeg = legs.get(0);
            Object[] lastLeg = legs.get(legs.size() - 1);
            int dep = minuteAt((Trip) firstLeg[0], (Integer) firstLeg[1]);
            int arr = minuteAt((Trip) lastLeg[0], (Integer) lastLeg[2]);
            lastDep = dep;
            if (depPoint != null) {
                secL.add(walk(common, depLoc, depPoint, from, dep - walkFrom, dep, true, false));
            }
            for (Object[] leg : legs) {
                secL.add(section(common, (Trip) leg[0], (Integer) leg[1], (Integer) leg[2]));
            }
            if (arrPoint != null) {
                secL.add(walk(common, arrLoc, arrPoint, to, arr, arr + walkTo, false, false));
            }
            dep -= walkFrom;
            arr += walkTo;
            con.addProperty("cid", "C-" + i);
            con.addProperty("date", date);
            con.addProperty("dur", hciTime(arr - dep));
            con.addProperty("chg", legs.size() - 1);
            con.add("sDays", serviceDays(period));
            con.addProperty("cksum", ((Trip) firstLeg[0]).jid() + "/" + ((Trip) lastLeg[0]).jid());
            con.add("secL", secL);
            // the reconstruction key: each leg's journey and its stops, from which the trip is made again
            StringBuilder recon = new StringBuilder("R");
            for (Object[] leg : legs) {
                recon.append('$').append(((Trip) leg[0]).jid()).append('$').append(leg[1]).append('$').append(leg[2]);
            }
            con.addProperty("ctxRecon", recon.toString());
            // the tariff that the search asks for (getTariff, true unless sent as false, or a trfReq)
            if (!req.has("getTariff") || req.get("getTariff").getAsBoolean() || req.has("trfReq")) {
                con.add("trfRes", tariff(stops.get(stopsOf((Trip) firstLeg[0]).get((Integer) firstLeg[1])),
                        stops.get(stopsOf((Trip) lastLeg[0]).get((Integer) lastLeg[2]))));
            }
            outConL.add(con);
        }
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("outConL", outConL);
        res.addProperty("fpB", period[0]);
        res.addProperty("fpE", period[1]);
        res.addProperty("outCtxScrF", "F|" + (lastDep + 1));
        res.addProperty("outCtxScrB", "B|" + (arriveBy ? arrival(found.get(0)) + walkTo + "|"
                + departure(found.get(0)) : Math.max(0, minute - 60)));
        JsonObject sot = new JsonObject();
        sot.addProperty("calcDate", date);
        sot.addProperty("calcTime", hciTime(minute));
        res.add("sotCtxt", sot);
        return res;
    }

    /**
     * PartialSearch, a search from a section's stop: psCtx is a section's key as section() gives it
     * ("L": a later trip from its first stop, "E": an earlier one to its last), psOutReconL the
     * connection's ctxRecon. The trip is searched again as TripSearch does it, whole from the
     * connection's start to its end: Later keeps the legs before the section and searches on from
     * the section's first stop, leaving after the section; Earlier searches from the start to the
     * section's last stop, arriving before the section does, and keeps the legs after it.
     */
    private JsonObject partialSearch(JsonObject req) {
        String[] ps = req.get("psCtx").getAsString().split("\\$");
        String[] recon = req.getAsJsonArray("psOutReconL").get(0).getAsJsonObject().get("ctx").getAsString().split("\\$");
        Trip t = Trip.parse(ps[1]);
        int idx = Integer.parseInt(ps[2]);
        boolean later = "L".equals(ps[0]);
        String stop = stopsOf(t).get(idx);
        String first = stopsOf(Trip.parse(recon[1])).get(Integer.parseInt(recon[2]));
        String last = stopsOf(Trip.parse(recon[recon.length - 3])).get(Integer.parseInt(recon[recon.length - 1]));
        JsonObject search = req.deepCopy();
        search.add("depLocL", JsonParser.parseString("[{\"extId\":\"" + (later ? stop : first) + "\"}]"));
        search.add("arrLocL", JsonParser.parseString("[{\"extId\":\"" + (later ? last : stop) + "\"}]"));
        search.addProperty("outDate", t.date);
        search.addProperty("outTime", hciTime(minuteAt(t, idx) + (later ? 1 : -1)));
        search.addProperty("outFrwd", later);
        search.addProperty("numF", 1);
        // the section's leg in the key, and the connection's legs before it (Later) or after it (Earlier)
        int at = 1;
        while (!recon[at].equals(ps[1]) || !recon[later ? at + 1 : at + 2].equals(ps[2])) {
            at += 3;
        }
        search.addProperty("psBefore", later ? String.join("$", java.util.Arrays.copyOfRange(recon, 1, at)) : "");
        search.addProperty("psAfter", later ? "" : String.join("$", java.util.Arrays.copyOfRange(recon, at + 3, recon.length)));
        return tripSearch(search);
    }

    /** The legs of a reconstruction key's part ("jid$from$to", one after another), each {trip, boarding index, alighting index}. */
    private List<Object[]> reconLegs(String recon) {
        List<Object[]> legs = new ArrayList<>();
        String[] p = recon.isEmpty() ? new String[0] : recon.split("\\$");
        for (int i = 0; i + 2 < p.length; i += 3) {
            legs.add(new Object[]{Trip.parse(p[i]), Integer.parseInt(p[i + 1]), Integer.parseInt(p[i + 2])});
        }
        return legs;
    }

    /**
     * SearchOnTrip by a connection's reconstruction key (reconL: its ctxRecon, as a loaded alert
     * asks for its connection and its alternatives): the connection searched again as TripSearch
     * does it, from its first stop at its departure to its last stop on its day, which finds that
     * connection first and then the trips after it, with no scroll contexts (the app scrolls only
     * trip searches), the connection that the key names with the id of the rider's own
     * (MASTERCON-0); a key that names no trip is a PARAMETER error.
     */
    private JsonObject searchOnTrip(JsonObject req) {
        String key = req.getAsJsonArray("reconL").get(0).getAsJsonObject().get("ctx").getAsString();
        String[] recon = key.split("\\$");
        JsonObject search = req.deepCopy();
        try {
            Trip t = Trip.parse(recon[1]);
            int idx = Integer.parseInt(recon[2]);
            String last = stopsOf(Trip.parse(recon[recon.length - 3])).get(Integer.parseInt(recon[recon.length - 1]));
            search.add("depLocL", JsonParser.parseString("[{\"extId\":\"" + stopsOf(t).get(idx) + "\"}]"));
            search.add("arrLocL", JsonParser.parseString("[{\"extId\":\"" + last + "\"}]"));
            search.addProperty("outDate", t.date);
            search.addProperty("outTime", hciTime(minuteAt(t, idx)));
        } catch (RuntimeException e) {
            throw new HciError("PARAMETER", "Unknown trip " + key);
        }
        JsonObject res = tripSearch(search);
        res.remove("outCtxScrF");
        res.remove("outCtxScrB");
        for (JsonElement con : res.getAsJsonArray("outConL")) {
            if (key.equals(con.getAsJsonObject().get("ctxRecon").getAsString())) {
                con.getAsJsonObject().addProperty("cid", "MASTERCON-0");
            }
        }
        return res;
    }

    /**
     * The legs of the earliest arrival at the stop for a rider who boards trip t at stop index dIdx
     * and changes as often as the trip needs, each change to another line and taking MIN_CHANGE
     * minutes at least; of equal arrivals, the one with the fewest changes; null if none arrives.
     * Round by round, one change more each, from the stops that the last round reached earlier.
     */
    List<Object[]> earliestArrival(Trip t, int dIdx, String to, boolean[] ridden, String date) {
        Map<String, List<Object[]>> reached = new LinkedHashMap<>();
        Map<String, List<Object[]>> changed = ride(reached, new ArrayList<>(), t, dIdx);
        while (!changed.isEmpty()) {
            Map<String, List<Object[]>> next = new LinkedHashMap<>();
            for (Map.Entry<String, List<Object[]>> at : changed.entrySet()) {
                Trip in = (Trip) at.getValue().get(at.getValue().size() - 1)[0];
                java.util.Set<Integer> taken = new java.util.HashSet<>();
                for (Object[] d : departures(at.getKey(), arrival(at.getValue()) + MIN_CHANGE, date)) {
                    Trip t2 = (Trip) d[0];
                    // of each line and direction the first trip arrives first at every stop after it
                    if (t2.line != in.line && ridden[t2.line] && taken.add(t2.line * 2 + t2.dir)) {
                        next.putAll(ride(reached, at.getValue(), t2, (Integer) d[1]));
                    }
                }
            }
            changed = next;
        }
        return reached.get(to);
    }

    /**
     * Rides trip t from stop index dIdx after the legs so far: each later stop that it reaches before
     * any arrival there so far is reached with these legs and this ride; returns those stops.
     */
    private Map<String, List<Object[]>> ride(Map<String, List<Object[]>> reached, List<Object[]> legs, Trip t, int dIdx) {
        Map<String, List<Object[]>> earlier = new LinkedHashMap<>();
        List<String> seq = stopsOf(t);
        for (int c = dIdx + 1; c < seq.size(); c++) {
            List<Object[]> before = reached.get(seq.get(c));
            if (before == null || minuteAt(t, c) < arrival(before)) {
                List<Object[]> with = new ArrayList<>(legs);
                with.add(new Object[]{t, dIdx, c});
                reached.put(seq.get(c), with);
                earlier.put(seq.get(c), with);
            }
        }
        return earlier;
    }

    /** Whether trip b beats trip a: it leaves no earlier and arrives earlier, or as early with fewer changes. */
    boolean beats(List<Object[]> b, List<Object[]> a) {
        return departure(b) >= departure(a)
                && (arrival(b) < arrival(a) || arrival(b) == arrival(a) && b.size() < a.size());
    }

    /** The minute at which a trip's first leg leaves. */
    int departure(List<Object[]> legs) {
        return minuteAt((Trip) legs.get(0)[0], (Integer) legs.get(0)[1]);
    }

    /** The minute at which a trip's legs arrive. */
    int arrival(List<Object[]> legs) {
        Object[] last = legs.get(legs.size() - 1);
        return minuteAt((Trip) last[0], (Integer) last[2]);
    }

    /**
     * The lines that the search's line filters leave to ride, by index: each filter of type LINE
     * in jnyFltrL names line numbers, comma-joined; mode EXC leaves them out, INC keeps only them.
     */
    boolean[] linesLeft(JsonObject req) {
        boolean[] left = new boolean[lines.size()];
        java.util.Arrays.fill(left, true);
        for (JsonElement e : req.has("jnyFltrL") ? req.getAsJsonArray("jnyFltrL") : new JsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if ("LINE".equals(f.get("type").getAsString())) {
                List<String> named = new ArrayList<>();
                for (String n : f.get("value").getAsString().split(",")) {
                    named.add(n.trim());
                }
                boolean exclude = f.has("mode") && "EXC".equals(f.get("mode").getAsString());
                for (int li = 0; li < lines.size(); li++) {
                    left[li] &= named.contains(lines.get(li).number) != exclude;
                }
            }
        }
        return left;
    }

    /** Metres a minute that a walk covers. */
    static final int WALK_SPEED = 80;

    /** The point of a request location that is no stop (an address, a place or a coordinate), or null. */
    static int[] pointOf(JsonObject loc) {
        if (loc.has("type") && !"S".equals(loc.get("type").getAsString()) && loc.has("crd")) {
            JsonObject crd = loc.getAsJsonObject("crd");
            return new int[]{crd.get("x").getAsInt(), crd.get("y").getAsInt()};
        }
        return null;
    }

    Stop nearest(int[] point) {
        return stops.values().stream().min(Comparator.comparingDouble(s -> distance(point[0], point[1], s.x, s.y))).get();
    }

    static int walkMinutes(int[] point, Stop stop) {
        return Math.max(1, (int) Math.ceil(distance(point[0], point[1], stop.x, stop.y) / WALK_SPEED));
    }

    /**
     * A walk between a point of the request and a stop (toStop: from the point to the stop), from
     * minute dep to minute arr: its length as the crow flies, as one route segment that heads for
     * the walk's end, with its line on the map when asked. Its ctx is the key from which GisRoute
     * makes the walk again.
     */
    private JsonObject walk(Common common, JsonObject loc, int[] point, Stop stop, int dep, int arr, boolean toStop, boolean polyline) {
        int dist = (int) Math.round(distance(point[0], point[1], stop.x, stop.y));
        int pointX = common.locX(loc, point);
        int stopX = common.locX(stop.id);
        JsonObject start = new JsonObject();
        start.addProperty("locX", toStop ? pointX : stopX);
        start.addProperty("dTimeS", hciTime(dep));
        JsonObject end = new JsonObject();
        end.addProperty("locX", toStop ? stopX : pointX);
        end.addProperty("aTimeS", hciTime(arr));
        // the compass heading from the walk's start to its end, in eighths of a circle
        double east = toStop ? stop.x - point[0] : point[0] - stop.x;
        double north = toStop ? stop.y - point[1] : point[1] - stop.y;
        String[] headings = {"north", "north-east", "east", "south-east", "south", "south-west", "west", "north-west"};
        int eighth = (int) Math.round(Math.toDegrees(Math.atan2(east * Math.cos(Math.toRadians(point[1] / 1E6)), north)) / 45 + 8) % 8;
        String pointName = common.locL.get(pointX).getAsJsonObject().get("name").getAsString();
        String target = toStop ? stop.name : pointName;
        JsonObject seg = new JsonObject();
        seg.addProperty("name", target);
        seg.addProperty("manTx", "Walk " + headings[eighth] + " to " + target);
        seg.addProperty("dist", dist);
        JsonArray segL = new JsonArray();
        segL.add(seg);
        JsonObject gis = new JsonObject();
        gis.addProperty("dist", dist);
        gis.addProperty("durS", hciTime(arr - dep));
        gis.add("segL", segL);
        gis.addProperty("ctx", String.join("|", "W", toStop ? "1" : "0", String.valueOf(point[0]), String.valueOf(point[1]),
                loc.get("type").getAsString(), stop.id, String.valueOf(dep), String.valueOf(arr),
                pointName));
        if (polyline) {
            int[][] line = toStop ? new int[][]{point, {stop.x, stop.y}} : new int[][]{{stop.x, stop.y}, point};
            gis.add("polyG", common.polyG(line, toStop ? pointX : stopX, toStop ? stopX : pointX));
            seg.addProperty("polyS", 0);
            seg.addProperty("polyE", 1);
        }
        JsonObject sec = new JsonObject();
        sec.addProperty("type", "WALK");
        sec.add("dep", start);
        sec.add("arr", end);
        sec.add("gis", gis);
        return sec;
    }

    /** A walk again, from the ctx of a trip's walk section (GisRoute). */
    private JsonObject gisRoute(JsonObject req) {
        String[] p = req.has("gisCtx") ? req.get("gisCtx").getAsString().split("\\|", 9) : new String[0];
        if (p.length < 9 || !"W".equals(p[0]) || !stops.containsKey(p[5])) {
            throw new HciError("PARAMETER", "Unknown walk " + req.get("gisCtx"));
        }
        JsonObject loc = new JsonObject();
        loc.addProperty("type", p[4]);
        loc.addProperty("name", p[8]);
        Common common = new Common();
        JsonArray secL = new JsonArray();
        secL.add(walk(common, loc, new int[]{Integer.parseInt(p[2]), Integer.parseInt(p[3])}, stops.get(p[5]),
                Integer.parseInt(p[6]), Integer.parseInt(p[7]), "1".equals(p[1]),
                !req.has("getPolyline") || req.get("getPolyline").getAsBoolean()));
        JsonObject con = new JsonObject();
        con.add("secL", secL);
        JsonArray conL = new JsonArray();
        conL.add(con);
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("conL", conL);
        return res;
    }

    /**
     * The timetable period of a search (HCI dates, yyyyMMdd): the made-up network has no period of
     * its own, so it runs from a week before the search date to a year after it.
     */
    static String[] period(String date) {
        java.time.LocalDate day = java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        return new String[]{day.minusDays(7).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE),
                day.plusYears(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)};
    }

    /**
     * A connection's service days over the period: the network's trips run every day ("daily"); the
     * day bits as HCI writes them, in hex, four days a digit, highest bit first.
     */
    static JsonObject serviceDays(String[] period) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(period[0], java.time.format.DateTimeFormatter.BASIC_ISO_DATE),
                java.time.LocalDate.parse(period[1], java.time.format.DateTimeFormatter.BASIC_ISO_DATE)) + 1;
        StringBuilder hex = new StringBuilder();
        for (long d = 0; d < days; d += 4) {
            int digit = 0;
            for (int i = 0; i < 4; i++) {
                digit = digit << 1 | (d + i < days ? 1 : 0);
            }
            hex.append(Integer.toHexString(digit).toUpperCase(Locale.ROOT));
        }
        JsonObject sDays = new JsonObject();
        sDays.addProperty("sDaysR", "daily");
        sDays.addProperty("sDaysB", hex.toString());
        return sDays;
    }

    /** A trip's legs, each {trip, boarding index, alighting index}. */
    private static List<Object[]> legs(Object[]... legs) {
        return java.util.Arrays.asList(legs);
    }

    private JsonObject section(Common common, Trip t, int from, int to) {
        JsonObject sec = new JsonObject();
        sec.addProperty("type", "JNY");
        sec.add("dep", common.stop(t, from, false, true));
        sec.add("arr", common.stop(t, to, true, false));
        JsonObject jny = common.journey(t);
        JsonArray stopL = new JsonArray();
        for (int i = from; i <= to; i++) {
            stopL.add(common.stop(t, i, i > from, i < to));
        }
        jny.add("stopL", stopL);
        sec.add("jny", jny);
        // the keys of a partial search: a later trip from the section's first stop, an earlier one to its last
        sec.addProperty("psCtxDepL", "L$" + t.jid() + "$" + from);
        sec.addProperty("psCtxArrE", "E$" + t.jid() + "$" + to);
        return sec;
    }

    private JsonObject journeyDetails(JsonObject req) {
        Trip t;
        try {
            t = Trip.parse(req.get("jid").getAsString());
        } catch (RuntimeException e) {
            throw new HciError("PARAMETER", "Unknown journey " + req.get("jid"));
        }
        Common common = new Common();
        JsonObject jny = common.journey(t);
        JsonArray stopL = new JsonArray();
        int n = stopsOf(t).size();
        for (int i = 0; i < n; i++) {
            stopL.add(common.stop(t, i, i > 0, i < n - 1));
        }
        jny.add("stopL", stopL);
        if (!req.has("getPolyline") || req.get("getPolyline").getAsBoolean()) {
            // the journey's course, asked for with it: a line through its stops
            int[][] line = new int[n][];
            for (int i = 0; i < n; i++) {
                Stop s = stops.get(stopsOf(t).get(i));
                line[i] = new int[]{s.x, s.y};
            }
            jny.add("polyG", common.polyG(line, common.locX(stopsOf(t).get(0)), common.locX(stopsOf(t).get(n - 1))));
        }
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("journey", jny);
        return res;
    }

    /**
     * JourneyMatch (the train search): the trips of the line whose number or name is the input, on
     * the date asked (today without one), those still running at the time asked (all without one),
     * each with its stops.
     */
    private JsonObject journeyMatch(JsonObject req) {
        String input = req.has("input") ? req.get("input").getAsString().trim() : "";
        String date = req.has("date") ? req.get("date").getAsString()
                : String.format(Locale.ROOT, "%1$tY%1$tm%1$td", java.util.Calendar.getInstance());
        int minute = req.has("time") ? hciMinutes(req.get("time").getAsString()) : 0;
        Common common = new Common();
        JsonArray jnyL = new JsonArray();
        for (int li = 0; li < lines.size(); li++) {
            Line l = lines.get(li);
            if (!input.equalsIgnoreCase(l.number) && !input.equalsIgnoreCase(l.name)) {
                continue;
            }
            for (int start = l.first; start <= l.last; start += l.every) {
                for (int dir = 0; dir < 2; dir++) {
                    Trip t = new Trip(li, dir, start, date);
                    int n = stopsOf(t).size();
                    if (minuteAt(t, n - 1) < minute) {
                        continue;
                    }
                    JsonObject jny = common.journey(t);
                    JsonArray stopL = new JsonArray();
                    for (int i = 0; i < n; i++) {
                        stopL.add(common.stop(t, i, i > 0, i < n - 1));
                    }
                    jny.add("stopL", stopL);
                    jnyL.add(jny);
                }
            }
        }
        if (jnyL.size() == 0) {
            throw new HciError("NO_MATCH", "No journey matches " + input);
        }
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("jnyL", jnyL);
        return res;
    }

    private JsonObject stationBoard(JsonObject req) {
        Stop stop = stopOf(req.getAsJsonObject("stbLoc"));
        When when = new When(req, "date", "time");
        int max = req.has("maxJny") ? req.get("maxJny").getAsInt() : 10;
        Common common = new Common();
        JsonArray jnyL = new JsonArray();
        for (Object[] d : departures(stop.id, when.minute, when.date)) {
            if (jnyL.size() >= max) {
                break;
            }
            Trip t = (Trip) d[0];
            JsonObject jny = common.journey(t);
            jny.add("stbStop", common.stop(t, (Integer) d[1], false, true));
            jnyL.add(jny);
        }
        JsonObject res = new JsonObject();
        res.addProperty("type", "DEP");
        res.add("common", common.toJson());
        res.add("jnyL", jnyL);
        return res;
    }

    // ---- tariffs

    /**
     * TariffSearch: each fare of the fare table priced for the trip between the two stops (its base
     * price and its price for each started kilometre between them as the crow flies), in the fare
     * sets that the table names.
     */
    private JsonObject tariffSearch(JsonObject req) {
        if (!req.has("dep") || !req.has("arr")) {
            throw new HciError("PARAMETER", "A tariff search needs a start and a destination");
        }
        JsonObject res = new JsonObject();
        res.add("trfRes", tariff(stopOf(req.getAsJsonObject("dep")), stopOf(req.getAsJsonObject("arr"))));
        return res;
    }

    /**
     * The fares of the table for a trip between two stops, as a trfRes; its total price is the
     * table's first fare (the regular single ride).
     */
    JsonObject tariff(Stop from, Stop to) {
        int km = (int) Math.ceil(distance(from.x, from.y, to.x, to.y) / 1000);
        Map<String, JsonArray> sets = new LinkedHashMap<>();
        for (JsonElement e : fares) {
            JsonObject f = e.getAsJsonObject();
            JsonObject price = new JsonObject();
            price.addProperty("amount", f.get("base").getAsInt() + f.get("perKm").getAsInt() * km);
            price.addProperty("currency", currency);
            JsonObject fare = new JsonObject();
            fare.add("name", f.get("name"));
            fare.add("desc", f.get("desc"));
            fare.add("price", price);
            if (shop != null && !(f.has("shop") && !f.get("shop").getAsBoolean())) {
                fare.add("infoExt", shopLink(f.get("name").getAsString(), from, to));
            }
            sets.computeIfAbsent(f.get("set").getAsString(), name -> new JsonArray()).add(fare);
        }
        JsonArray fareSetL = new JsonArray();
        for (Map.Entry<String, JsonArray> set : sets.entrySet()) {
            JsonObject fareSet = new JsonObject();
            fareSet.addProperty("name", set.getKey());
            fareSet.add("fareL", set.getValue());
            fareSetL.add(fareSet);
        }
        JsonObject trfRes = new JsonObject();
        trfRes.add("fareSetL", fareSetL);
        trfRes.add("totalPrice", fareSetL.get(0).getAsJsonObject().getAsJsonArray("fareL").get(0).getAsJsonObject().get("price"));
        return trfRes;
    }

    /** Names the web shop whose pages the fares link to (see shop). */
    public void sellFaresAt(String shop) {
        this.shop = shop;
    }

    /**
     * A fare's shop link: an external content whose web tariff (WEBVIEW_TARIFF) is the shop's page
     * of the fare for the trip between the two stops.
     */
    private JsonObject shopLink(String fare, Stop from, Stop to) {
        JsonObject content = new JsonObject();
        content.addProperty("type", "WEBVIEW_TARIFF");
        content.addProperty("content", shop + "?fare=" + java.net.URLEncoder.encode(fare, StandardCharsets.UTF_8)
                + "&from=" + from.id + "&to=" + to.id);
        JsonObject link = new JsonObject();
        link.addProperty("text", "Buy online");
        link.add("content", content);
        return link;
    }

    // ---- subscriptions

    private JsonObject status(String code) {
        JsonObject status = new JsonObject();
        status.addProperty("resultCode", code);
        return status;
    }

    private JsonObject storeUser(JsonObject req) {
        String userId = req.has("userId") ? req.get("userId").getAsString() : "U" + nextUserId++;
        users.put(userId, req);
        JsonObject res = new JsonObject();
        res.addProperty("userId", userId);
        res.add("result", status("OK"));
        return res;
    }

    private int subscrId(JsonObject req) {
        int id = req.has("subscrId") ? req.get("subscrId").getAsInt() : -1;
        if (!subscriptions.containsKey(id)) {
            throw new HciError("PARAMETER", "Unknown subscription " + id);
        }
        return id;
    }

    private JsonObject storeSubscription(JsonObject req, int id) {
        JsonObject details = req.deepCopy();
        details.addProperty("subscrId", id);
        subscriptions.put(id, details);
        JsonObject res = new JsonObject();
        res.addProperty("subscrId", id);
        res.add("details", details);
        res.add("result", status("OK"));
        return res;
    }

    private JsonObject deleteSubscription(JsonObject req) {
        int id = subscrId(req);
        JsonObject removed = subscriptions.remove(id);
        JsonObject res = new JsonObject();
        res.addProperty("subscrId", id);
        if (removed.has("userId")) {
            res.add("userId", removed.get("userId"));
        }
        res.add("result", status("OK"));
        return res;
    }

    private JsonObject subscriptionDetails(JsonObject req) {
        JsonObject res = new JsonObject();
        JsonObject details = subscriptions.get(subscrId(req)).deepCopy();
        JsonObject history = new JsonObject();
        history.add("rtEvents", rtEvents.getOrDefault(details.get("subscrId").getAsString(), new JsonArray()));
        details.add("eventHistory", history);
        // a subscription that no update paused is active
        if (!details.has("status")) {
            details.addProperty("status", "ACTIVE");
        }
        res.add("details", details);
        res.add("result", status("OK"));
        return res;
    }

    private JsonObject searchSubscriptions(JsonObject req) {
        String userId = req.has("userId") ? req.get("userId").getAsString() : null;
        JsonArray ids = new JsonArray();
        JsonObject res = new JsonObject();
        for (JsonObject s : subscriptions.values()) {
            if (userId == null || (s.has("userId") && userId.equals(s.get("userId").getAsString()))) {
                JsonObject id = new JsonObject();
                id.add("subscrId", s.get("subscrId"));
                ids.add(id);
                // and in the list of its kind (conSubscrL, intvlSubscrL, ...)
                for (String kind : new String[]{"conSubscr", "intvlSubscr", "jnySubscr", "rssSubscr", "statSubscr"}) {
                    if (s.has(kind)) {
                        if (!res.has(kind + "L")) {
                            res.add(kind + "L", new JsonArray());
                        }
                        res.getAsJsonArray(kind + "L").add(id);
                    }
                }
            }
        }
        if (userId != null) {
            res.addProperty("userId", userId);
        }
        res.add("idSubscrL", ids);
        res.add("result", status("OK"));
        return res;
    }

    // ---- the common part of an answer: locations and products, referred to by index

    final class Common {
        final List<String> locIds = new ArrayList<>();
        final List<Integer> prodLines = new ArrayList<>();
        final JsonArray locL = new JsonArray();
        final JsonArray prodL = new JsonArray();
        /** Whether the products carry their line's notice (status and HIM message), as stop and line details do. */
        boolean status;
        final JsonArray icoL = new JsonArray();
        final JsonArray himL = new JsonArray();
        final JsonArray polyL = new JsonArray();

        JsonObject location(Stop s) {
            JsonObject loc = new JsonObject();
            loc.addProperty("lid", "A=1@O=" + s.name + "@X=" + s.x + "@Y=" + s.y + "@L=" + s.id + "@");
            loc.addProperty("type", "S");
            loc.addProperty("name", s.name);
            loc.addProperty("extId", s.id);
            JsonObject crd = new JsonObject();
            crd.addProperty("x", s.x);
            crd.addProperty("y", s.y);
            loc.add("crd", crd);
            int pCls = 0;
            for (Line l : lines) {
                if (l.stops.contains(s.id)) {
                    pCls |= l.cls;
                }
            }
            loc.addProperty("pCls", pCls);
            return loc;
        }

        int locX(String stopId) {
            int i = locIds.indexOf(stopId);
            if (i < 0) {
                locIds.add(stopId);
                locL.add(location(stops.get(stopId)));
                i = locIds.size() - 1;
            }
            return i;
        }

        /** The index of a request location that is no stop, at its point. */
        int locX(JsonObject loc, int[] point) {
            String key = point[0] + "," + point[1];
            int i = locIds.indexOf(key);
            if (i < 0) {
                JsonObject l = new JsonObject();
                l.addProperty("type", loc.get("type").getAsString());
                l.addProperty("name", loc.has("name") ? loc.get("name").getAsString()
                        : String.format(Locale.ROOT, "%.5f, %.5f", point[1] / 1E6, point[0] / 1E6));
                JsonObject crd = new JsonObject();
                crd.addProperty("x", point[0]);
                crd.addProperty("y", point[1]);
                l.add("crd", crd);
                locIds.add(key);
                locL.add(l);
                i = locIds.size() - 1;
            }
            return i;
        }

        /** A polyline group holding the one line through the points, as polyX adds it. */
        JsonObject polyG(int[][] points, int startX, int endX) {
            JsonArray polyXL = new JsonArray();
            polyXL.add(polyX(points, startX, endX));
            JsonObject polyG = new JsonObject();
            polyG.add("polyXL", polyXL);
            return polyG;
        }

        /**
         * The index of a line through the points (micro degrees), encoded as HCI's crdEncYX (latitude
         * and longitude in 1E-5 degrees, each a zigzag delta in 5-bit chunks offset by 63), from the
         * location at index startX to the one at endX.
         */
        int polyX(int[][] points, int startX, int endX) {
            StringBuilder enc = new StringBuilder();
            int lastY = 0;
            int lastX = 0;
            for (int[] pt : points) {
                int y = Math.round(pt[1] / 10f);
                int x = Math.round(pt[0] / 10f);
                for (int delta : new int[]{y - lastY, x - lastX}) {
                    int v = delta < 0 ? ~(delta << 1) : delta << 1;
                    while (v >= 0x20) {
                        enc.append((char) ((0x20 | (v & 0x1f)) + 63));
                        v >>= 5;
                    }
                    enc.append((char) (v + 63));
                }
                lastY = y;
                lastX = x;
            }
            JsonObject poly = new JsonObject();
            poly.addProperty("crdEncYX", enc.toString());
            JsonArray refs = new JsonArray();
            int[] locs = {startX, endX};
            for (int i = 0; i < 2; i++) {
                JsonObject ref = new JsonObject();
                ref.addProperty("ppIdx", i == 0 ? 0 : points.length - 1);
                ref.addProperty("locX", locs[i]);
                refs.add(ref);
            }
            poly.add("ppLocRefL", refs);
            polyL.add(poly);
            return polyL.size() - 1;
        }

        int prodX(int line) {
            int i = prodLines.indexOf(line);
            if (i < 0) {
                Line l = lines.get(line);
                JsonObject prod = new JsonObject();
                prod.addProperty("name", l.name);
                prod.addProperty("number", l.number);
                // the product's context: the line that it rides
                JsonObject ctx = new JsonObject();
                ctx.addProperty("line", l.number);
                prod.add("prodCtx", ctx);
                prod.addProperty("cls", l.cls);
                prod.addProperty("pid", pidOf(line));
                if (status && l.notice != null) {
                    JsonObject ico = new JsonObject();
                    ico.addProperty("res", "HIM");
                    ico.add("txt", l.notice.get("head"));
                    // a notice's label: white on amber
                    JsonObject fg = new JsonObject();
                    fg.addProperty("r", 255);
                    fg.addProperty("g", 255);
                    fg.addProperty("b", 255);
                    ico.add("fg", fg);
                    JsonObject bg = new JsonObject();
                    bg.addProperty("r", 191);
                    bg.addProperty("g", 96);
                    bg.addProperty("b", 0);
                    ico.add("bg", bg);
                    icoL.add(ico);
                    JsonObject him = new JsonObject();
                    him.addProperty("hid", "notice-" + pidOf(line));
                    him.add("head", l.notice.get("head"));
                    him.add("text", l.notice.get("text"));
                    him.addProperty("icoX", icoL.size() - 1);
                    himL.add(him);
                    JsonObject stat = new JsonObject();
                    stat.addProperty("himIcoX", icoL.size() - 1);
                    prod.add("stat", stat);
                    JsonObject msg = new JsonObject();
                    msg.addProperty("type", "HIM");
                    msg.addProperty("himX", himL.size() - 1);
                    JsonArray tagL = new JsonArray();
                    tagL.add("RES_PROD_HDR_L");
                    msg.add("tagL", tagL);
                    JsonArray msgL = new JsonArray();
                    msgL.add(msg);
                    prod.add("msgL", msgL);
                }
                prodLines.add(line);
                prodL.add(prod);
                i = prodLines.size() - 1;
            }
            return i;
        }

        JsonObject journey(Trip t) {
            List<String> seq = stopsOf(t);
            JsonObject jny = new JsonObject();
            jny.addProperty("jid", t.jid());
            jny.addProperty("prodX", prodX(t.line));
            jny.addProperty("dirTxt", stops.get(seq.get(seq.size() - 1)).name);
            jny.addProperty("date", t.date);
            return jny;
        }

        JsonObject stop(Trip t, int idx, boolean arrival, boolean departure) {
            List<String> seq = stopsOf(t);
            JsonObject st = new JsonObject();
            st.addProperty("locX", locX(seq.get(idx)));
            st.addProperty("idx", idx);
            if (arrival) {
                st.addProperty("aTimeS", hciTime(minuteAt(t, idx)));
            }
            if (departure) {
                st.addProperty("dTimeS", hciTime(minuteAt(t, idx)));
                st.addProperty("dProdX", prodX(t.line));
            }
            return st;
        }

        JsonObject toJson() {
            JsonObject common = new JsonObject();
            common.add("locL", locL);
            common.add("prodL", prodL);
            if (himL.size() > 0) {
                common.add("icoL", icoL);
                common.add("himL", himL);
            }
            if (polyL.size() > 0) {
                common.add("polyL", polyL);
            }
            return common;
        }
    }

    // ---- times: HCI writes HHmmss, and days past midnight as a two-digit prefix (01HHmmss)

    static int clock(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /**
     * The day and minute of day that a request asks for under its date and time keys; without them
     * now, in the server's (this machine's) zone.
     */
    static final class When {
        final String date;
        final int minute;

        When(JsonObject req, String dateKey, String timeKey) {
            java.util.Calendar now = java.util.Calendar.getInstance();
            date = req.has(dateKey) ? req.get(dateKey).getAsString()
                    : String.format(Locale.ROOT, "%1$tY%1$tm%1$td", now);
            minute = req.has(timeKey) ? hciMinutes(req.get(timeKey).getAsString())
                    : now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
        }
    }

    static int hciMinutes(String time) {
        int t = Integer.parseInt(time);
        int days = t / 1000000;
        return days * 1440 + (t / 10000 % 100) * 60 + t / 100 % 100;
    }

    static String hciTime(int minutes) {
        int days = minutes / 1440;
        int m = minutes % 1440;
        String hhmmss = String.format(Locale.ROOT, "%02d%02d00", m / 60, m % 60);
        return days > 0 ? String.format(Locale.ROOT, "%02d", days) + hhmmss : hhmmss;
    }
}
