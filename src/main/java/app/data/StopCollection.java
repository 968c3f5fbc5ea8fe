package app.data;

import de.talnolor.data.Location;

import java.util.List;

/**
 * Stops that can be listed all at once or near a location, with a settable filter and the
 * locations they use.
 */
public interface StopCollection {

    /**
     * Returns a list of stops.
     *
     * @return a list of stops.
     */
    List<StopInfo> getStops();

    /**
     * Returns a list of stops near the given location.
     *
     * @return a list of stops near the given location.
     */
    List<StopInfo> getStopsNear(Location location);

    void setFilter(String filter);

    /**
     * Returns a list containing all locations used by this stop collection.
     *
     * @return a list containing all locations used by this stop collection.
     */
    List<Location> getLocations();
}
