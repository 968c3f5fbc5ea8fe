package app.location2.geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;


import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.io.IOException;
import java.util.List;

/**
 * Reverse geocoding: names the place at a point with the platform's geocoder (the address), or
 * with the point's coordinates where the platform knows no address. The location keeps the point.
 */
public class LocationGeocoder {
    public final Context context;
    public final LocationGeocoder source = this;
    /** Search radius in metres handed to {@link #resolve(Context, GeoPoint, int, int, boolean)}. */
    public int radius = 0;
    /** The location that the last synchronous resolve found. */
    public volatile Location result;
    /** Counts resolves, so that only the newest one keeps its location in {@link #result}. */
    private int generation;

    public LocationGeocoder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The place at the point: the address found there, or else the coordinates (TYP_COORDINATE),
     * whatever type the caller asked with (TYP_CURRENT_POS among them).
     */
    public Location geocode(GeoPoint point, int type) {
        Location location = new Location("", point.getLongitudeE6(), point.getLatitudeE6());
        String name = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    name = addressName(addresses.get(0));
                }
            } catch (IOException | IllegalArgumentException e) {
                // no address: the coordinates name the place
            }
        }
        location.setName(name != null ? name : String.format(java.util.Locale.ROOT, "%.5f, %.5f", point.getLatitude(), point.getLongitude()));
        location.setType(name != null ? Location.TYP_ADRESSE : Location.TYP_COORDINATE);
        return location;
    }

    public static String addressName(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        return address.getFeatureName();
    }

    /** Finds the location and keeps it in {@link #result}; sync false runs it on a thread of its own. */
    public void resolve(Context context, GeoPoint point, int type, int radius, boolean sync) {
        this.radius = radius;
        final int id;
        synchronized (this) {
            id = ++generation;
        }
        if (sync) {
            store(id, geocode(point, type));
        } else {
            new Thread(() -> store(id, geocode(point, type)), "LocationGeocoder").start();
        }
    }

    private synchronized void store(int id, Location location) {
        if (id == generation) {
            result = location;
        }
    }

    /** Hands the location to the callback: at once when sync, else on the main thread once found. */
    public void resolve(Context context, GeoPoint point, int type, GeocoderCallback callback, boolean sync) {
        if (sync) {
            callback.onLocation(geocode(point, type));
        } else {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Location location = geocode(point, type);
                main.post(() -> callback.onLocation(location));
            }, "LocationGeocoder").start();
        }
    }

    public void lookup(LocationGeocoder source, GeoPoint point, int type, GeocodeCallback callback, boolean sync) {
        source.resolve(source.context, point, type, location -> callback.onResult(callback.target, location), sync);
    }
}
