package app.map.marker;

import app.map.LineStyle;
import app.map.RoutePolyline;
import app.map.component.MapComponent;
import app.map.signet.ScaleHolder;
import app.map.overlay.MapOverlay;
import app.map.overlay.PolylineOverlay;

import de.talnolor.data.GeoPoint;

import java.util.List;
import java.util.Objects;

/**
 * Holds a route's points and line settings for a polyline overlay.
 */
public class RouteMarker implements OverlayHolder, ScaleHolder {

    public List<GeoPoint> points;
    public LineStyle lineStyle;
    /**
     * The line's stroke and border widths, 7 and 9 unless changed.
     */
    public float strokeWidth = 7f;
    public float borderWidth = 9f;
    public float zIndex = 0f;
    public boolean visible = true;
    public PolylineOverlay overlay = null;
    public int backgroundColor;
    public int lineColor;

    public RouteMarker(RoutePolyline route, PolylineOverlay overlay, MapComponent mapView) {
        this.points = route.getPoints();
        this.backgroundColor = route.getBackgroundColor();
        this.lineColor = route.getLineColor();

        // fails early if the route has no points
        points.hashCode();
    }

    @Override
    public void clearOverlay() {
        if (overlay != null) {
            Objects.requireNonNull(overlay);
        }
        // After this call getOverlay returns null.
        this.overlay = null;
    }

    @Override
    public MapOverlay getOverlay() {
        return overlay;
    }

    @Override
    public float getScale() {
        // The scale is the z-index, which stays 0 until it is set.
        return this.zIndex;
    }
}
