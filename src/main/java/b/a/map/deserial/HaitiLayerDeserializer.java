/*
 * Resolves HaitiLayer references: only when the requested type is exactly HaitiLayer does an
 * object with "id" as its single member become the layer mapped to that id, or null if the id is
 * unknown. Any other object, or the same reference requested as a different type, is parsed in
 * full by a private Gson into the requested type, without the context's adapters.
 */
package b.a.map.deserial;

import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.maps.pojo.HaitiLayer;

import java.lang.reflect.Type;
import java.util.Map;

public class HaitiLayerDeserializer implements JsonDeserializer {

    public Gson gson;

    public Map<String, HaitiLayer> layersById;

    public HaitiLayerDeserializer(Map<String, HaitiLayer> map) {
        this.layersById = map;
        this.gson = new Gson();
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        HaitiLayer obj = null;
        if (json != null) {
            if (json.getAsJsonObject() != null) {
                JsonObject asJsonObject = json.getAsJsonObject();
                if (asJsonObject.entrySet().size() == 1 && asJsonObject.has("id") && typeOfT == HaitiLayer.class) {
                    String layerId = asJsonObject.get("id").getAsString();
                    obj = this.layersById.get(layerId);
                } else {
                    obj = gson.fromJson(json, typeOfT);
                }
            }
        }
        return obj;
    }
}
