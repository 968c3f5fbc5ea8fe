/* Stand-in for the maker's Gson fork (not served): a JSON value over com.google.gson.JsonPrimitive. */
package de.talnolor.gson;

public final class JsonPrimitive extends JsonElement {

    public JsonPrimitive(String value) {
        this(new com.google.gson.JsonPrimitive(value));
    }

    public JsonPrimitive(Number value) {
        this(new com.google.gson.JsonPrimitive(value));
    }

    public JsonPrimitive(Boolean value) {
        this(new com.google.gson.JsonPrimitive(value));
    }

    public JsonPrimitive(Character value) {
        this(new com.google.gson.JsonPrimitive(value));
    }

    JsonPrimitive(com.google.gson.JsonPrimitive primitive) {
        super(primitive);
    }

    private com.google.gson.JsonPrimitive primitive() {
        return (com.google.gson.JsonPrimitive) element;
    }

    public boolean isBoolean() {
        return primitive().isBoolean();
    }

    public boolean isNumber() {
        return primitive().isNumber();
    }

    public boolean isString() {
        return primitive().isString();
    }
}
