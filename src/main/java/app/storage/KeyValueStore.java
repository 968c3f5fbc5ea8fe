/*
 * A string-keyed store of string or byte-array values, with lookup, removal, key listing and a
 * count.
 */
package app.storage;

public interface KeyValueStore {
    void putString(String key, String value);
    void putBytes(String key, byte[] bytes);
    byte[] getBytes(String key);
    String getString(String key);
    boolean contains(String key);
    void remove(String key);
    Iterable<String> keys();
    int size();
}
