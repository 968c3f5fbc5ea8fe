/*
 * Holds named location sources in a mutable map reached through the static instance field.
 */
package app.map.overlay2;

import java.util.HashMap;
import java.util.Map;

public class LocationSourceRegistry {
    public Map<String, LocationSource> locationSources = new HashMap<>();

    public static LocationSourceRegistry instance;

}
