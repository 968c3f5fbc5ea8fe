/* Stand-in for the maker's Gson fork (not served): parses JSON text with com.google.gson. */
package de.talnolor.gson;

import java.io.Reader;

public final class JsonParser {

    public JsonElement parse(String json) throws JsonParseException {
        try {
            return JsonElement.wrap(com.google.gson.JsonParser.parseString(json));
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    public JsonElement parse(Reader json) throws JsonParseException {
        try {
            return JsonElement.wrap(com.google.gson.JsonParser.parseReader(json));
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
