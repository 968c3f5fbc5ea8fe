/* Stand-in for the maker's Gson fork (not served): captures a generic type from an anonymous
 * subclass, as com.google.gson.reflect.TypeToken does. */
package de.talnolor.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        while (!(superclass instanceof ParameterizedType) && superclass instanceof Class) {
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
