/*
 * Reads a JSON object whose member names are option keys into a RequestOptionMap, creating each
 * option as the class named by its "type" field. Example: {"foo":{"type":"bool"}} gives a
 * BoolRequestOption with key foo, stored under foo.
 */
package app.search.resolve.options;

import app.hci.HciUtils;

import de.talnolor.data.request.options.model.BoolRequestOption;
import de.talnolor.data.request.options.model.IntRequestOption;
import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.model.RequestOptionMap;
import de.talnolor.data.request.options.model.StringRequestOption;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RequestOptionMapDeserializer implements JsonDeserializer {
    /**
     * Maps "type" values to option classes; only bool, int and string are listed, in one table
     * shared by all instances.
     */
    public static Map<String, Class> typeToClass;
    static {
        typeToClass = new HashMap<>();
        typeToClass.put("bool", BoolRequestOption.class);
        typeToClass.put("int", IntRequestOption.class);
        typeToClass.put("string", StringRequestOption.class);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        RequestOptionMap map = new RequestOptionMap();
        JsonObject jsonObject = json.getAsJsonObject();
        for(Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonObject jsonOption = entry.getValue().getAsJsonObject();
            RequestOption requestOption = (RequestOption) context.deserialize(jsonOption, typeToClass.get(HciUtils.getOptionalString(jsonOption, "type")));
            // The key comes from the JSON member name, not the option body, and is set before put,
            // so the map key and the option's key match.
            requestOption.setKey(entry.getKey());
            map.put(requestOption.getKey(), requestOption);
        }
        return map;
    }
}
