/*
 * A ServiceApi with no data: it has no keys, counts and ints are 0, and every string and date-time
 * lookup returns null, whatever key or index it gets.
 */
package app.data;

import java.util.Vector;

public class NullResultProvider implements ServiceApi {
    @Override
    public Vector<String> getKeys() {
        // A new empty Vector on each call.
        return new Vector<>(0);
    }

    @Override
    public int getInt(String key) {
        return 0;
    }

    @Override
    public DateTime getDateTimeAt(String key, int index) {
        return null;
    }

    @Override
    public String getString(String key) {
        return null;
    }

    @Override
    public String getStringAt(String key, int index) {
        return null;
    }

    @Override
    public int getCount(String key) {
        return 0;
    }

    @Override
    public DateTime getDateTime(String key, int index) {
        return null;
    }
}
