package co.tallato.data.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Turns the SDK's JSON documents into objects.
 */
public class Serializer {

    private final Gson gson = new Gson();

    /**
     * The object the JSON holds, or null when there is no JSON or it does not parse.
     */
    public <T> T deserialize(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public String serialize(Object object) {
        return gson.toJson(object);
    }
}
