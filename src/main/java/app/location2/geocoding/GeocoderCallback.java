package app.location2.geocoding;

import de.talnolor.data.Location;

/**
 * Receives the location that {@link LocationGeocoder} found for a point.
 */
public interface GeocoderCallback {
    void onLocation(Location location);
}
