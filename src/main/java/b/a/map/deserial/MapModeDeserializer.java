/*
 * Resolves MapMode references: an object whose single member is "id" becomes the mode stored under
 * that id in the supplied map, or null for an unknown id. Any other object is parsed in full by a
 * private Gson as a MapMode, so the calling context's adapters do not apply to it.
 */
package b.a.map.deserial;

import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.maps.pojo.MapMode;

import java.lang.reflect.Type;
import java.util.Map;

public class MapModeDeserializer implements JsonDeserializer {

    public Gson gson;

    public Map<String, MapMode> modesById;

    public MapModeDeserializer(Map<String, MapMode> map) {
        this.modesById = map;
        this.gson = new Gson();
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Object obj = null;
        if (json != null) {
            if (json.getAsJsonObject() != null) {
                JsonObject asJsonObject = json.getAsJsonObject();
                if (asJsonObject.entrySet().size() == 1 && asJsonObject.has("id")) {
                    obj = this.modesById.get(asJsonObject.get("id").getAsString());
                } else {
                    obj = gson.fromJson(json, MapMode.class);
                }
            }
        }
        return obj;
    }
}
