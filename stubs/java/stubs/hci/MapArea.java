/*
 * Part of the HCI stand-in (HciServer): what the map asks for a rectangle of the map (rect).
 * LocGeoPos with a rect: the stops of the made-up network in it, at most maxLoc; with getEvents,
 * also the events at the stops in it on the day asked (common.evtL, evtLocL), each with the address
 * of its page (common.urlL), which the server serves under /events/ from the event's name, stop
 * and time.
 */
package stubs.hci;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class MapArea {

    /** The path of the events' pages: /events/{index in the network's events}?date=yyyyMMdd. */
    static final String EVENT_PAGES = "/events/";

    private final HciServer server;

    MapArea(HciServer server) {
        this.server = server;
    }

    JsonObject stops(JsonObject req) {
        JsonObject rect = req.getAsJsonObject("rect");
        int max = req.has("maxLoc") ? req.get("maxLoc").getAsInt() : Integer.MAX_VALUE;
        HciServer.Common common = server.new Common();
        JsonArray locL = new JsonArray();
        for (HciServer.Stop s : server.stops.values()) {
            JsonObject crd = new JsonObject();
            crd.addProperty("x", s.x);
            crd.addProperty("y", s.y);
            if (locL.size() < max && within(crd, rect.getAsJsonObject("llCrd"), rect.getAsJsonObject("urCrd"))) {
                locL.add(common.location(s));
            }
        }
        JsonArray evtL = new JsonArray();
        JsonArray evtLocL = new JsonArray();
        JsonArray urlL = new JsonArray();
        if (req.has("getEvents") && req.get("getEvents").getAsBoolean()) {
            for (int i = 0; i < server.events.size(); i++) {
                JsonObject event = server.events.get(i).getAsJsonObject();
                HciServer.Stop s = server.stops.get(event.get("stop").getAsString());
                JsonObject crd = new JsonObject();
                crd.addProperty("x", s.x);
                crd.addProperty("y", s.y);
                if (within(crd, rect.getAsJsonObject("llCrd"), rect.getAsJsonObject("urCrd"))) {
                    JsonObject evt = new JsonObject();
                    evt.addProperty("name", event.get("name").getAsString());
                    evt.addProperty("groupid", event.get("group").getAsString());
                    evt.addProperty("urlX", urlL.size());
                    JsonObject url = new JsonObject();
                    url.addProperty("url", server.address + EVENT_PAGES + i + "?date=" + req.get("date").getAsString());
                    urlL.add(url);
                    JsonObject at = new JsonObject();
                    at.addProperty("eventX", evtL.size());
                    at.addProperty("locX", common.locX(s.id));
                    at.addProperty("date", req.get("date").getAsString());
                    at.addProperty("time", HciServer.hciTime(HciServer.clock(event.get("time").getAsString())));
                    evtL.add(evt);
                    evtLocL.add(at);
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.getAsJsonObject("common").add("evtL", evtL);
        res.getAsJsonObject("common").add("urlL", urlL);
        res.add("locL", locL);
        res.add("evtLocL", evtLocL);
        return res;
    }

    /** An event's page: its name, its stop, the day and its time. */
    void eventPage(HttpExchange exchange) throws IOException {
        JsonObject event = server.events.get(Integer.parseInt(exchange.getRequestURI().getPath()
                .substring(EVENT_PAGES.length()))).getAsJsonObject();
        String date = exchange.getRequestURI().getQuery().replaceAll("date=(\\d{4})(\\d\\d)(\\d\\d)", "$1-$2-$3");
        String name = event.get("name").getAsString();
        byte[] page = ("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1><p>"
                + server.stops.get(event.get("stop").getAsString()).name + ", " + date + ", "
                + event.get("time").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private static boolean within(JsonObject p, JsonObject ll, JsonObject ur) {
        int x = p.get("x").getAsInt();
        int y = p.get("y").getAsInt();
        return x >= ll.get("x").getAsInt() && x <= ur.get("x").getAsInt()
                && y >= ll.get("y").getAsInt() && y <= ur.get("y").getAsInt();
    }
}
