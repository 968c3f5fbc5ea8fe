/*
 * Orders Location objects by their distance in meters from a fixed start point, nearest first.
 */
package app.util2;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.Comparator;

public class DistanceComparator implements Comparator {

    public GeoPoint startPoint;

    public DistanceComparator(GeoPoint startPoint) {
        this.startPoint = startPoint;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Location l1 = (Location) o1;
        Location l2 = (Location) o2;

        int dist1 = GeoUtils.distanceMeters(l1.getPoint(), startPoint);
        int dist2 = GeoUtils.distanceMeters(l2.getPoint(), startPoint);

        // Subtraction gives a negative result when o1 is closer, e.g. 120 and 300 meters yield
        // -180.
        return dist1 - dist2;
    }

}
