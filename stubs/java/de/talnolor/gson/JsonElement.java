/* Stand-in for the maker's Gson fork (not served): a JSON tree node that wraps, and hands each call
 * on to, the served com.google.gson tree. */
package de.talnolor.gson;

import java.math.BigDecimal;

public abstract class JsonElement {

    final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    /**
     * Each object, array or primitive gets a new wrapper on every call, so two reads of one node
     * are equal but not the same object, unlike com.google.gson, where a getter hands back the
     * stored node itself.
     */
    static JsonElement wrap(com.google.gson.JsonElement element) {
        if (element == null) {
            return null;
        } else if (element.isJsonObject()) {
            return new JsonObject(element.getAsJsonObject());
        } else if (element.isJsonArray()) {
            return new JsonArray(element.getAsJsonArray());
        } else if (element.isJsonPrimitive()) {
            return new JsonPrimitive(element.getAsJsonPrimitive());
        }
        return JsonNull.INSTANCE;
    }

    static com.google.gson.JsonElement unwrap(JsonElement element) {
        return element == null ? com.google.gson.JsonNull.INSTANCE : element.element;
    }

    public boolean isJsonObject() {
        return element.isJsonObject();
    }

    public boolean isJsonArray() {
        return element.isJsonArray();
    }

    public boolean isJsonPrimitive() {
        return element.isJsonPrimitive();
    }

    public boolean isJsonNull() {
        return element.isJsonNull();
    }

    public JsonObject getAsJsonObject() {
        if (!(this instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + this);
        }
        return (JsonObject) this;
    }

    public JsonArray getAsJsonArray() {
        if (!(this instanceof JsonArray)) {
            throw new IllegalStateException("Not a JSON Array: " + this);
        }
        return (JsonArray) this;
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (!(this instanceof JsonPrimitive)) {
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }
        return (JsonPrimitive) this;
    }

    public String getAsString() {
        return element.getAsString();
    }

    public boolean getAsBoolean() {
        return element.getAsBoolean();
    }

    public Number getAsNumber() {
        return element.getAsNumber();
    }

    public int getAsInt() {
        return element.getAsInt();
    }

    public long getAsLong() {
        return element.getAsLong();
    }

    public double getAsDouble() {
        return element.getAsDouble();
    }

    public float getAsFloat() {
        return element.getAsFloat();
    }

    public BigDecimal getAsBigDecimal() {
        return element.getAsBigDecimal();
    }

    @Override
    public String toString() {
        return element.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonElement && element.equals(((JsonElement) o).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
