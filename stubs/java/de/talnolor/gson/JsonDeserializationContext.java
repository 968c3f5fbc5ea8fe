/* Stand-in for the maker's Gson fork (not served): reads nested values for a JsonDeserializer. */
package de.talnolor.gson;

import java.lang.reflect.Type;

public interface JsonDeserializationContext {
    <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
