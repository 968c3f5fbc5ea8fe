/*
 * Wraps a platform Location as a LocationFix, giving its latitude and longitude as a GeoPoint and
 * its accuracy as a whole number.
 */
package app.location2;

import android.location.Location;

import de.talnolor.data.GeoPoint;

public class AndroidLocationFix extends LocationFix {

    public Location location;

    public AndroidLocationFix(Location location) {
        this.location = location;
    }

    @Override
    public int getAccuracy() {
        // The cast truncates the float toward zero, so 12.9 becomes 12.
        return (int) this.location.getAccuracy();
    }

    @Override
    public GeoPoint getPoint() {
        return new GeoPoint(this.location.getLatitude(), this.location.getLongitude());
    }

}
