/*
 * Abstract flyout item for drawable route geometry: subclasses supply points, anchor, priority,
 * opacity and line width, and usability here is just the visible flag.
 */
package app.flyout.data;

import de.talnolor.data.GeoPoint;

public abstract class RouteGeometry extends FlyoutItem {

    public boolean visible;

    public RouteGeometry(boolean visible) {
        this.visible = visible;
    }

    public boolean isUsable() {
        return visible;
    }

    public abstract GeoPoint[] getPoints();

    public abstract GeoPoint getAnchor();

    public abstract float getPriority();

    public abstract float getOpacity();

    public abstract float getLineWidth();
}
