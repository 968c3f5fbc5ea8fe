/*
 * Flyout item holding one geographic point; the location and current-location items extend it.
 */
package app.flyout.data;

import de.talnolor.data.GeoPoint;

public class PointItem extends FlyoutItem {

    public GeoPoint point;

    public PointItem(GeoPoint point) {
        this.point = point;
    }

}
