/*
 * Resolves LocationGroup references: an object with "id" as its only member is looked up in the
 * supplied map, and any other object is parsed by a private Gson that registers
 * CollectionSerializer for all collections. A looked-up group with layers has them rebuilt: the
 * list is turned back into a JSON tree and deserialized through the calling context as
 * ArrayList<LocationLayer>, so the context's adapters apply to each layer. The new list is stored
 * on the group held in the map, so that shared object changes on every lookup.
 */
package b.a.map.deserial;

import app.hci.request.CollectionSerializer;

import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.reflect.TypeToken;
import de.talnolor.maps.pojo.LocationGroup;
import de.talnolor.maps.pojo.LocationLayer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LocationGroupDeserializer implements JsonDeserializer {

    public Type layerListType;
    public Gson gson;

    public Map<String, LocationGroup> groupsById;

    public LocationGroupDeserializer(Map<String, LocationGroup> groups) {
        TypeToken<ArrayList<LocationLayer>> typeToken = new TypeToken<ArrayList<LocationLayer>>() {};
        this.layerListType = typeToken.getType();
        this.groupsById = groups;
        this.gson = new GsonBuilder().registerTypeHierarchyAdapter(Collection.class, new CollectionSerializer()).create();
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        LocationGroup out = null;
        if (json != null) {
            if (json.getAsJsonObject() != null) {
                JsonObject asJsonObject = json.getAsJsonObject();
                if (asJsonObject.entrySet().size() == 1 && asJsonObject.has("id")) {
                    String groupId = asJsonObject.get("id").getAsString();
                    out = groupsById.get(groupId);
                    // Empty or missing layer lists are left as they are.
                    if (out != null && out.getLocationLayer() != null && !out.getLocationLayer().isEmpty()) {
                        out.setLocationLayer((List) context.deserialize(gson.toJsonTree(out.getLocationLayer()), layerListType));
                    }
                } else {
                    out = gson.fromJson(json, LocationGroup.class);
                }
            }
        }
        return out;
    }
}
