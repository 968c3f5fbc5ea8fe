/*
 * Resolves LocationLayer references: an object with "id" as its only member becomes the layer
 * stored under that id in the supplied map, or null when no layer has that id. Any other object is
 * parsed in full by a private Gson as a LocationLayer, without the calling context's adapters.
 */
package b.a.map.deserial;

import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.maps.pojo.LocationLayer;

import java.lang.reflect.Type;
import java.util.Map;

public class LocationLayerDeserializer implements JsonDeserializer {

    public Gson gson;

    public Map<String, LocationLayer> layersById;

    public LocationLayerDeserializer(Map<String, LocationLayer> map) {
        this.layersById = map;
        this.gson = new Gson();
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Object obj = null;
        if (json != null) {
            if (json.getAsJsonObject() != null) {
                JsonObject asJsonObject = json.getAsJsonObject();
                if (asJsonObject.entrySet().size() == 1 && asJsonObject.has("id")) {
                    obj = this.layersById.get(asJsonObject.get("id").getAsString());
                } else {
                    obj = gson.fromJson(json, LocationLayer.class);
                }
            }
        }
        return obj;
    }
}
