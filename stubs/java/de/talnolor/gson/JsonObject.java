/* Stand-in for the maker's Gson fork (not served): a JSON object over com.google.gson.JsonObject. */
package de.talnolor.gson;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {

    public JsonObject() {
        this(new com.google.gson.JsonObject());
    }

    JsonObject(com.google.gson.JsonObject object) {
        super(object);
    }

    private com.google.gson.JsonObject object() {
        return (com.google.gson.JsonObject) element;
    }

    public void add(String property, JsonElement value) {
        object().add(property, unwrap(value));
    }

    public JsonElement remove(String property) {
        return wrap(object().remove(property));
    }

    public void addProperty(String property, String value) {
        object().addProperty(property, value);
    }

    public void addProperty(String property, Number value) {
        object().addProperty(property, value);
    }

    public void addProperty(String property, Boolean value) {
        object().addProperty(property, value);
    }

    public void addProperty(String property, Character value) {
        object().addProperty(property, value);
    }

    /**
     * Returns a copy of immutable entries, so setValue throws and removing from the set leaves the
     * object unchanged, unlike com.google.gson.JsonObject, whose entry set is backed by its
     * members.
     */
    public Set<Map.Entry<String, JsonElement>> entrySet() {
        Set<Map.Entry<String, JsonElement>> entries = new LinkedHashSet<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : object().entrySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(e.getKey(), wrap(e.getValue())));
        }
        return entries;
    }

    public Set<String> keySet() {
        return object().keySet();
    }

    public int size() {
        return object().size();
    }

    public boolean has(String property) {
        return object().has(property);
    }

    public JsonElement get(String property) {
        return wrap(object().get(property));
    }

    public JsonPrimitive getAsJsonPrimitive(String property) {
        com.google.gson.JsonPrimitive p = object().getAsJsonPrimitive(property);
        return p == null ? null : new JsonPrimitive(p);
    }

    public JsonArray getAsJsonArray(String property) {
        com.google.gson.JsonArray a = object().getAsJsonArray(property);
        return a == null ? null : new JsonArray(a);
    }

    public JsonObject getAsJsonObject(String property) {
        com.google.gson.JsonObject o = object().getAsJsonObject(property);
        return o == null ? null : new JsonObject(o);
    }
}
