/*
 * Maps configuration keys to map styles, and each style's key is also its toString. fromKey
 * matches case-sensitively and throws IllegalArgumentException for an unknown or null key.
 */
package app.map;

import java.util.HashMap;
import java.util.Map;

/**
 * Available styles for map views.
 */
public enum MapStyle {
    GOOGLE("GOOGLE"),
    OSM("OSM");

    public static Map<String, MapStyle> byKey = new HashMap<>();
    public final String key;

    MapStyle(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }

    public static MapStyle fromKey(String key) {
        MapStyle style = byKey.get(key);
        if (style == null) {
            throw new IllegalArgumentException(key);
        }
        return style;
    }

    static {
        MapStyle[] values = values();
        for (MapStyle style : values) {
            byKey.put(style.key, style);
        }
    }
}
