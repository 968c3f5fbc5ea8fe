/*
 * Abstract location fix giving a point and an integer accuracy, with metres as the default unit
 * and a text form for debugging.
 */
package app.location2;

import de.talnolor.data.GeoPoint;

public abstract class LocationFix {

    public abstract GeoPoint getPoint();

    public abstract int getAccuracy();

    /** The unit of getAccuracy(): the platform's fixes give metres. */
    public AccuracyUnit getUnit() {
        return AccuracyUnit.METERS;
    }

    @Override
    public String toString() {
        // Coordinates are printed as E6 integers divided by 1E6, so 52520000 prints 52.52; a fix
        // without a bearing prints -1.
        return getClass().getSimpleName() + ": " + "<Lat , Lon: " + (getPoint().getLatitudeE6() / 1E6) + ", " + (getPoint().getLongitudeE6() / 1E6) + "> " + "<Bearing: " + (((AndroidLocationFix) this).location.hasBearing() ? (int) ((AndroidLocationFix) this).location.getBearing() : -1) + ">";
    }

    public enum AccuracyUnit {
        UNKNOWN,
        METERS,
        BINARY
    }

}
