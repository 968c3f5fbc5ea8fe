/* Stand-in for the maker's Gson fork (not served): a JSON array over com.google.gson.JsonArray. */
package de.talnolor.gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

    public JsonArray() {
        this(new com.google.gson.JsonArray());
    }

    JsonArray(com.google.gson.JsonArray array) {
        super(array);
    }

    private com.google.gson.JsonArray array() {
        return (com.google.gson.JsonArray) element;
    }

    public void add(JsonElement value) {
        array().add(unwrap(value));
    }

    public void add(String value) {
        array().add(value);
    }

    public void add(Number value) {
        array().add(value);
    }

    public void add(Boolean value) {
        array().add(value);
    }

    public void addAll(JsonArray other) {
        array().addAll(other.array());
    }

    public JsonElement set(int index, JsonElement value) {
        return wrap(array().set(index, unwrap(value)));
    }

    public JsonElement remove(int index) {
        return wrap(array().remove(index));
    }

    public int size() {
        return array().size();
    }

    public JsonElement get(int index) {
        return wrap(array().get(index));
    }

    /**
     * Runs over a copied list, so Iterator.remove leaves the array unchanged, unlike
     * com.google.gson.JsonArray, whose iterator is backed by its elements.
     */
    @Override
    public Iterator<JsonElement> iterator() {
        List<JsonElement> items = new ArrayList<>();
        for (com.google.gson.JsonElement e : array()) {
            items.add(wrap(e));
        }
        return items.iterator();
    }
}
