package app.location2.geocoding;

import de.talnolor.data.Location;

/**
 * Receives the location that {@link LocationGeocoder#lookup} found, together with the object the
 * caller handed in (a listener that is to get it).
 */
public abstract class GeocodeCallback {
    public final Object target;

    public GeocodeCallback(Object target) {
        this.target = target;
    }

    public abstract void onResult(Object target, Location location);
}
