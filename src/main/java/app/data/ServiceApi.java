/*
 * Reads keys, strings, ints, counts and date-times by key, or by key and position. Every method
 * may throw JSONException, and getKeys may also throw RequestException.
 */
package app.data;

import app.config.RequestException;

import java.util.Vector;

import org.json.JSONException;

public interface ServiceApi {
    Vector<String> getKeys() throws RequestException, JSONException;
    DateTime getDateTime(String key, int key2) throws JSONException;
    DateTime getDateTimeAt(String key, int pos) throws JSONException;
    int getInt(String key) throws JSONException;
    int getCount(String key) throws JSONException;
    String getString(String key) throws JSONException;
    String getStringAt(String key, int pos) throws JSONException;
}
