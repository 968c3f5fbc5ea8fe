/* Stand-in for the maker's Gson fork (not served): reads and writes objects through a served
 * com.google.gson.Gson that GsonBuilder configures for the fork's annotations. */
package de.talnolor.gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class Gson {

    final com.google.gson.Gson gson;

    public Gson() {
        this(new GsonBuilder().create().gson);
    }

    Gson(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object src) {
        return src == null ? "null" : toJson(src, src.getClass());
    }

    public String toJson(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    public JsonElement toJsonTree(Object src) {
        return JsonElement.wrap(gson.toJsonTree(src));
    }

    public JsonElement toJsonTree(Object src, Type typeOfSrc) {
        return JsonElement.wrap(gson.toJsonTree(src, typeOfSrc));
    }

    public <T> T fromJson(String json, Class<T> classOfT) throws JsonParseException {
        return fromJson(json, (Type) classOfT);
    }

    /**
     * A com.google.gson JsonSyntaxException or JsonIOException comes out as this package's
     * JsonParseException with the original as cause, so handlers written for the com.google.gson
     * types don't see it.
     */
    public <T> T fromJson(String json, Type typeOfT) throws JsonParseException {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    public <T> T fromJson(Reader json, Class<T> classOfT) throws JsonParseException {
        return fromJson(json, (Type) classOfT);
    }

    public <T> T fromJson(Reader json, Type typeOfT) throws JsonParseException {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    public <T> T fromJson(JsonElement json, Class<T> classOfT) throws JsonParseException {
        return fromJson(json, (Type) classOfT);
    }

    public <T> T fromJson(JsonElement json, Type typeOfT) throws JsonParseException {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json.element, typeOfT);
        } catch (com.google.gson.JsonParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return gson.toString();
    }
}
