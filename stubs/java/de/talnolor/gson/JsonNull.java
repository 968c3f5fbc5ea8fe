/* Stand-in for the maker's Gson fork (not served): the JSON null. */
package de.talnolor.gson;

public final class JsonNull extends JsonElement {

    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
        super(com.google.gson.JsonNull.INSTANCE);
    }
}
