/*
 * Part of the HCI stand-in (HciServer): what the map asks for a rectangle of the map (rect).
 * LocGeoPos with a rect: the stops of the made-up network in it, at most maxLoc.
 */
package stubs.hci;

import com.google.gson.JsonArray;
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
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("locL", locL);
        return res;
    }

    private static boolean within(JsonObject p, JsonObject ll, JsonObject ur) {
        int x = p.get("x").getAsInt();
        int y = p.get("y").getAsInt();
        return x >= ll.get("x").getAsInt() && x <= ur.get("x").getAsInt()
                && y >= ll.get("y").getAsInt() && y <= ur.get("y").getAsInt();
    }
}
