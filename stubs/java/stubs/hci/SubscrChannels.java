/*
 * Part of the HCI stand-in (HciServer): the push channels of the subscription users, kept in the
 * server's memory. It answers SubscrChannelCreate/Update/Delete, SubscrUserDetails (the user's
 * stored settings and channels) and SubscrUserDelete (the user with its channels and
 * subscriptions). A channel created for a user the server does not know yet registers that user,
 * as the device's own push user id is sent without a SubscrUserCreate.
 */
package stubs.hci;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * serve checks the request's userId against the server's users map first, so an unknown user fails
 * even for a method it doesn't handle, then works on that user's channel map. Channel ids come
 * from one counter shared by all users, so no two channels share an id. An update replaces the
 * whole stored channel with the sent copy. A handled method's answer carries resultCode OK; any
 * other gives null.
 */
final class SubscrChannels {

    private final HciServer server;
    private final Map<String, Map<String, JsonObject>> byUser = new LinkedHashMap<>();
    private int nextChannelId = 1;

    SubscrChannels(HciServer server) {
        this.server = server;
    }

    /** The user's channels, in the order they were created. */
    List<JsonObject> of(String userId) {
        Map<String, JsonObject> channels = byUser.get(userId);
        return channels != null ? new ArrayList<>(channels.values()) : new ArrayList<>();
    }

    JsonObject serve(String meth, JsonObject req) {
        String userId = req.has("userId") ? req.get("userId").getAsString() : null;
        if (userId != null && meth.equals("SubscrChannelCreate") && !server.users.containsKey(userId)) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", userId);
            server.users.put(userId, user);
        }
        if (userId == null || !server.users.containsKey(userId)) {
            throw new HciServer.HciError("PARAMETER", "Unknown user " + userId);
        }
        Map<String, JsonObject> channels = byUser.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        JsonObject res = new JsonObject();
        switch (meth) {
            case "SubscrChannelCreate": {
                JsonObject channel = req.deepCopy();
                channel.remove("userId");
                channel.addProperty("channelId", "C" + nextChannelId++);
                channels.put(channel.get("channelId").getAsString(), channel);
                res.add("channel", channel);
                break;
            }
            case "SubscrChannelUpdate": {
                JsonObject channel = req.getAsJsonObject("channel").deepCopy();
                channels.put(known(channels, channel.get("channelId")), channel);
                res.add("channel", channel);
                break;
            }
            case "SubscrChannelDelete":
                res.add("channel", channels.remove(known(channels, req.get("channelId"))));
                break;
            case "SubscrUserDetails": {
                JsonObject user = server.users.get(userId);
                JsonObject details = new JsonObject();
                details.addProperty("userId", userId);
                for (String setting : new String[] {"language", "pauseBegin", "pauseEnd", "hysteresis"}) {
                    if (user.has(setting)) {
                        details.add(setting, user.get(setting));
                    }
                }
                JsonArray list = new JsonArray();
                channels.values().forEach(list::add);
                details.add("channels", list);
                res.add("details", details);
                break;
            }
            case "SubscrUserDelete":
                server.users.remove(userId);
                byUser.remove(userId);
                server.subscriptions.values().removeIf(s -> s.has("userId") && userId.equals(s.get("userId").getAsString()));
                res.addProperty("userId", userId);
                break;
            default:
                return null;
        }
        JsonObject status = new JsonObject();
        status.addProperty("resultCode", "OK");
        res.add("result", status);
        return res;
    }

    private static String known(Map<String, JsonObject> channels, JsonElement channelId) {
        String id = channelId != null && !channelId.isJsonNull() ? channelId.getAsString() : null;
        if (id == null || !channels.containsKey(id)) {
            throw new HciServer.HciError("PARAMETER", "Unknown channel " + id);
        }
        return id;
    }
}
