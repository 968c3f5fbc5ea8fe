/*
 * Implements KeyValueStore on one SharedPreferences file and stores byte arrays as single-line
 * Base64 strings. A reserved integer entry, :data_version, is hidden from keys and size and
 * rewritten by clear, so callers see only their own entries. Writes use apply, which updates
 * memory at once and saves to disk later.
 */
package app.storage;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefsStore implements KeyValueStore {

    public final SharedPreferences prefs;
    /** The same preferences under the name that some callers use. */
    public final SharedPreferences preferences;
    public final int dataVersion;

    public SharedPrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.preferences = prefs;
        // The version entry is written once when absent, so it always exists afterwards. Keys
        // and clear depend on that.
        boolean needsVersionNumber = ! prefs.contains(":data_version");
        // An existing store keeps its saved number; a store without one gets 1.
        dataVersion = prefs.getInt(":data_version", 1);
        if (needsVersionNumber) {
            prefs.edit().putInt(":data_version", dataVersion).apply();
        }
    }

    /**
     * Replaces each character that is not a letter or digit with an underscore, for example a.b-c
     * becomes a_b_c; a null key throws.
     */
    public static String sanitizeKey(String key) {
        StringBuilder result = new StringBuilder(key);
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (! Character.isLetterOrDigit(c)) {
                result.setCharAt(i, '_');
            }
        }
        return result.toString();
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void putBytes(String key, byte[] bytes) {
        String value = Base64.encodeToString(bytes, Base64.NO_WRAP);
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public byte[] getBytes(String key) {
        byte[] result = null;
        String value = prefs.getString(key, null);
        if (value != null) {
            result = Base64.decode(value, Base64.NO_WRAP);
        }
        return result;
    }

    @Override
    public String getString(String key) {
        // An absent key gives null; a key holding a non-string value, such as :data_version,
        // throws ClassCastException.
        return prefs.getString(key, null);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public Iterable<String> keys() {
        // The key set is copied before the version key is removed, so the map from getAll is left
        // untouched.
        Set<String> result = new HashSet<>(prefs.getAll().keySet());
        result.remove(":data_version");
        return result;
    }

    @Override
    public int size() {
        // Subtracts the version entry only when it is present.
        Set<String> allKeys = prefs.getAll().keySet();
        return allKeys.size() - (allKeys.contains(":data_version") ? 1 : 0);
    }

    public void clear() {
        // The editor applies clear before the put regardless of call order, so the version entry
        // survives.
        prefs
                .edit()
                .clear()
                .putInt(":data_version", dataVersion)
                .apply();
    }

}
