/*
 * A Location built from another one by copying its id, station number, type, coordinates, names,
 * product mask, refine flag and icon name through the setters.
 */
package app.data;

import de.talnolor.data.Location;

public class LocationCopy extends Location {
    public LocationCopy(Location location) {
        setRemoteId(location.getRemoteId());
        setStationNumber(location.getStationNumber());
        setType(location.getType());
        setX(location.getX());
        setY(location.getY());
        setOriginalName(location.getOriginalName());
        setName(location.getName());
        setProductMask(location.getProductMask());
        setRefine(location.isToRefine());
        setIconName(location.getIconName());
        // Products are assigned to the field directly, not through a setter.
        products = location.getProducts();
    }
}
