/*
 * Holds a list of geo points; the caller's list is kept, not copied.
 */
package app.data;

import de.talnolor.data.GeoPoint;

import java.util.List;

public class PointList {
    public List<GeoPoint> points;

    public PointList(List<GeoPoint> list) {
        this.points = list;
    }
}
