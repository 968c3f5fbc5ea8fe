/*
 * Gson deserializer for BoundingBox that resolves references: an object whose only member is "id"
 * is replaced by the box stored under that id in the supplied map, or null if there is none, and
 * any other object is parsed in full by a private Gson instance. Because that instance is separate
 * from the calling context, nested fields are parsed without the context's own adapters.
 */
package b.a.map.deserial;

import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.maps.pojo.BoundingBox;

import java.lang.reflect.Type;
import java.util.Map;

public class BoundingBoxDeserializer implements JsonDeserializer {

    public Gson gson;

    public Map<String, BoundingBox> boxesById;

    public BoundingBoxDeserializer(Map<String, BoundingBox> map) {
        this.boxesById = map;
        this.gson = new Gson();
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String boxId;
        Object obj = null;
        if (json != null) {
            if (json.getAsJsonObject() != null) {
                JsonObject asJsonObject = json.getAsJsonObject();
                if (asJsonObject.entrySet().size() == 1 && asJsonObject.has("id")) {
                    boxId = asJsonObject.get("id").getAsString();
                    obj = this.boxesById.get(boxId);
                } else {
                    obj = gson.fromJson(json, BoundingBox.class);
                }
            }
        }
        return obj;
    }
}
