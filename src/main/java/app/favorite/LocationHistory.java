/*
 * A history cache of Location values backed by LocationStore and keyed by each location's history
 * key. addLocation, addLocations and getAll forward to touch, replaceAll and entries.
 */
package app.favorite;

import de.talnolor.data.Location;

import java.util.List;

public class LocationHistory extends HistoryCache<Location> {
    public LocationHistory() {
        super(new LocationStore());
    }

    @Override public String keyOf(Location location) {
        return location.getHistoryKey();
    }

    public void addLocation(Location location) {
        touch(location);
    }

    public void addLocations(List<Location> locations) {
        replaceAll(locations);
    }

    public List<HistoryItem<Location>> getAll() {
        return entries();
    }
}
