/* Stand-in for the maker's Gson fork (not served): a hand-written writer of one type. */
package de.talnolor.gson;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
