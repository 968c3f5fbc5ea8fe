package app.data;

import java.util.Vector;

/**
 * ServiceApi that holds no data: no names, zero for every count and index, and null for every time
 * or text lookup.
 */
public class NullResultProvider implements ServiceApi {
    @Override
    public Vector<String> getNames() {
        return new Vector<>(0);
    }

    @Override
    public int getIndex(String key) {
        return 0;
    }

    @Override
    public DateTime getTimeAt(String key, int index) {
        return null;
    }

    @Override
    public String getText(String key) {
        return null;
    }

    @Override
    public String getTextAt(String key, int index) {
        return null;
    }

    @Override
    public int getCount(String key) {
        return 0;
    }

    @Override
    public DateTime getTimeFor(String key, int index) {
        return null;
    }
}
