/*
 * Point item that takes its point from a location and also keeps that location.
 */
package app.flyout.data;

import de.talnolor.data.Location;

public class LocationItem extends PointItem {

    public Location location;

    public LocationItem(Location location) {
        super(location.getPoint());

        this.location = location;
    }

}
