package app.util2;

import de.talnolor.data.Location;

import java.util.Map;

/**
 * Swaps the locations held by stored values (a location, a request) for the ones of a shared
 * map, keyed by Location.createKey(), and fills that map.
 */
public interface LocationResolver<T> {

    /**
     * @return the value with its locations taken from the map (itself when nothing changed), or
     * null when a location can't be resolved and the value is to be dropped
     */
    T resolveLocations(T value, Map<String, Location> locations, boolean force);

    void storeLocations(T value, Map<String, Location> locations);
}
