/*
 * Part of the HCI stand-in (HciServer): what the map asks for a rectangle of the map (rect).
 * LocGeoPos with a rect: the stops of the made-up network in it, at most maxLoc. JourneyGeoPos:
 * the vehicles of the live map. For the request's date and time it finds every trip that is under
 * way, puts it between the two stops it travels between (in proportion to the minutes since it
 * left the one before), and answers those that lie in the rectangle, at most maxJny.
 */
package stubs.hci;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class MapArea {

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
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("locL", locL);
        return res;
    }

    JsonObject vehicles(JsonObject req) {
        JsonObject rect = req.getAsJsonObject("rect");
        JsonObject ll = rect.getAsJsonObject("llCrd");
        JsonObject ur = rect.getAsJsonObject("urCrd");
        String date = req.has("date") ? req.get("date").getAsString() : "20260101";
        int minute = req.has("time") ? HciServer.hciMinutes(req.get("time").getAsString()) : 0;
        int max = req.has("maxJny") ? req.get("maxJny").getAsInt() : Integer.MAX_VALUE;
        HciServer.Common common = server.new Common();
        JsonArray jnyL = new JsonArray();
        for (int li = 0; li < server.lines.size(); li++) {
            HciServer.Line line = server.lines.get(li);
            for (int dir = 0; dir < 2; dir++) {
                for (int start = line.first; start <= line.last && jnyL.size() < max; start += line.every) {
                    HciServer.Trip trip = new HciServer.Trip(li, dir, start, date);
                    JsonObject pos = position(trip, minute);
                    if (pos != null && within(pos, ll, ur)) {
                        JsonObject jny = common.journey(trip);
                        jny.add("pos", pos);
                        jnyL.add(jny);
                    }
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("jnyL", jnyL);
        return res;
    }

    /** Where the trip is at the minute, or null when it has not left or has arrived. */
    private JsonObject position(HciServer.Trip trip, int minute) {
        List<String> seq = server.stopsOf(trip);
        for (int i = 0; i + 1 < seq.size(); i++) {
            int from = server.minuteAt(trip, i);
            int to = server.minuteAt(trip, i + 1);
            if (minute >= from && minute < to) {
                HciServer.Stop a = server.stops.get(seq.get(i));
                HciServer.Stop b = server.stops.get(seq.get(i + 1));
                double f = (minute - from) / (double) (to - from);
                JsonObject crd = new JsonObject();
                crd.addProperty("x", (int) Math.round(a.x + (b.x - a.x) * f));
                crd.addProperty("y", (int) Math.round(a.y + (b.y - a.y) * f));
                return crd;
            }
        }
        return null;
    }

    private static boolean within(JsonObject p, JsonObject ll, JsonObject ur) {
        int x = p.get("x").getAsInt();
        int y = p.get("y").getAsInt();
        return x >= ll.get("x").getAsInt() && x <= ur.get("x").getAsInt()
                && y >= ll.get("y").getAsInt() && y <= ur.get("y").getAsInt();
    }
}
