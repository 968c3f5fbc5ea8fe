/* Stand-in for the maker's Gson fork (not served): thrown for JSON that can't be read. */
package de.talnolor.gson;

public class JsonParseException extends RuntimeException {

    public JsonParseException(String msg) {
        super(msg);
    }

    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
