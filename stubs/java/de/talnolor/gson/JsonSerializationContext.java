/* Stand-in for the maker's Gson fork (not served): writes nested values for a JsonSerializer. */
package de.talnolor.gson;

import java.lang.reflect.Type;

public interface JsonSerializationContext {
    JsonElement serialize(Object src);

    JsonElement serialize(Object src, Type typeOfSrc);
}
