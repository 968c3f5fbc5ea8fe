/*
 * Part of the HCI stand-in (HciServer): what the map asks for a rectangle of the map (rect).
 * LocGeoPos with a rect: the stops of the made-up network in it, at most maxLoc; with getEvents,
 * also the events at the stops in it on the day asked (common.evtL, evtLocL).
 */
package stubs.hci;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        JsonArray evtL = new JsonArray();
        JsonArray evtLocL = new JsonArray();
        if (req.has("getEvents") && req.get("getEvents").getAsBoolean()) {
            for (JsonElement e : server.events) {
                JsonObject event = e.getAsJsonObject();
                HciServer.Stop s = server.stops.get(event.get("stop").getAsString());
                JsonObject crd = new JsonObject();
                crd.addProperty("x", s.x);
                crd.addProperty("y", s.y);
                if (within(crd, rect.getAsJsonObject("llCrd"), rect.getAsJsonObject("urCrd"))) {
                    JsonObject evt = new JsonObject();
                    evt.addProperty("name", event.get("name").getAsString());
                    evt.addProperty("groupid", event.get("group").getAsString());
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
        res.add("locL", locL);
        res.add("evtLocL", evtLocL);
        return res;
    }

    private static boolean within(JsonObject p, JsonObject ll, JsonObject ur) {
        int x = p.get("x").getAsInt();
        int y = p.get("y").getAsInt();
        return x >= ll.get("x").getAsInt() && x <= ur.get("x").getAsInt()
                && y >= ll.get("y").getAsInt() && y <= ur.get("y").getAsInt();
    }
}
