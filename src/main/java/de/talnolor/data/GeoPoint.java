package de.talnolor.data;

import java.io.Serializable;

/**
 * A point on the earth, held in micro degrees (degrees times 1,000,000) as the HCI coordinates are.
 */
public class GeoPoint implements Serializable {

    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public GeoPoint(double latitude, double longitude) {
        this((int) Math.round(latitude * 1E6), (int) Math.round(longitude * 1E6));
    }

    public GeoPoint(Location location) {
        this(location.getY(), location.getX());
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    /** A location of the given type at this point, without a name. */
    public Location asLocation(int type) {
        Location location = new Location("", getLongitudeE6(), getLatitudeE6());
        location.setType(type);
        return location;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public double getLatitude() {
        return latitudeE6 / 1E6;
    }

    public double getLongitude() {
        return longitudeE6 / 1E6;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPoint && ((GeoPoint) o).latitudeE6 == latitudeE6 && ((GeoPoint) o).longitudeE6 == longitudeE6;
    }

    /** True for a point inside the coordinate range other than 0,0, which stands for no position. */
    public boolean isValid() {
        return (latitudeE6 != 0 || longitudeE6 != 0) && Math.abs(latitudeE6) <= 90000000 && Math.abs(longitudeE6) <= 180000000;
    }

    @Override
    public int hashCode() {
        return 31 * latitudeE6 + longitudeE6;
    }

    @Override
    public String toString() {
        return getLatitude() + "," + getLongitude();
    }
}
