/* Stand-in for the maker's Gson fork (not served): a hand-written reader of one type. */
package de.talnolor.gson;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
    T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
