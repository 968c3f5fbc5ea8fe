/*
 * Holds a resolved Location together with its LocationStatus; both fields are final.
 */
package app.location2;

import de.talnolor.data.Location;

public class LocationResult {

    public final LocationStatus status;
    public final Location location;

    public LocationResult(Location location, LocationStatus status) {
        this.status = status;
        this.location = location;
    }

}
