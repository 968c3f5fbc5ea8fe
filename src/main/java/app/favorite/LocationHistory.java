package app.favorite;

import de.talnolor.data.Location;

/**
 * Location history keyed by Location.getHistoryKey(), persisted through LocationStore.
 */
public class LocationHistory extends HistoryCache<Location> {
    public LocationHistory() {
        super(new LocationStore());
    }

    @Override public String keyOf(Location location) {
        return location.getHistoryKey();
    }
}
