/*
 * Route geometry built from a MapOptions object and an anchor position. Points, line width and
 * priority are read from the options on every call, with a null bearing or zoomLevel giving 0, and
 * opacity is always 0. updatePoints does nothing here, so subclasses can refill the options'
 * points from the map view.
 */
package app.map.route;

import app.map.component.MapOptions;
import app.flyout.data.RouteGeometry;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

public class RouteItem extends RouteGeometry {
    public GeoPoint position;
    public MapOptions routeData;

    public RouteItem(GeoPoint position, MapOptions options) {
        super(options.isEnabled());
        this.position = position;
        this.routeData = options;
    }

    public void updatePoints(MapView mapView) {
    }

    @Override
    public float getLineWidth() {
        return this.routeData.bearing != null ? this.routeData.bearing : 0;
    }

    @Override
    public GeoPoint[] getPoints() {
        return this.routeData.points;
    }

    @Override
    public float getOpacity() {
        return 0;
    }

    @Override
    public float getPriority() {
        return this.routeData.zoomLevel != null ? this.routeData.zoomLevel : 0;
    }

    @Override
    public GeoPoint getAnchor() {
        return position;
    }
}
