/*
 * Holds a route polyline's style and points together with an optional primary Polyline and an
 * optional casing Polyline. The constructor copies the points and colors from the RoutePolyline.
 * For each Polyline that exists, it also copies the width and z-index, plus visibility for the
 * primary. getPoints converts the stored GeoPoints to LatLng for the Maps API, and toPatternItems
 * turns a LineStyle into a stroke pattern.
 */
package app.googlemap.marker;

import app.hci.HciUtils;
import app.map.LineStyle;
import app.map.RoutePolyline;
import app.map.component.MapComponent;
import app.map.signet.ScaleHolder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

import de.talnolor.data.GeoPoint;

import java.util.LinkedList;
import java.util.List;

public class PolylineItem implements ScaleHolder {
    /** Basis-Polylne */
    public Polyline polyline;
    /** Basis-Casing */
    public Polyline casing;
    /** Line Color */
    public int color;
    /** Line Outline Color */
    public int outlineColor;
    /** Line Width */
    public float width;
    /** Line Width (Casing) */
    public float casingWidth;
    /** Line Points */
    public List<GeoPoint> points;
    /** Z-Index */
    public float zIndex = 0;
    /** Z-Index (Casing) */
    public float casingZIndex = 0;
    /** Visibility */
    public boolean visible = false;
    /** Casing */
    public boolean hasCasing = false;
    /** Line Style */
    public LineStyle lineStyle = LineStyle.SOLID_STROKED;
    
    /**
     * Initialises a new Polyline Item
     */
    public PolylineItem(RoutePolyline route, Polyline primary, Polyline casing, MapComponent mapFragment) {
        this.polyline = primary;
        this.casing = casing;
        // hasCasing depends only on whether a casing Polyline was passed in.
        this.hasCasing = casing != null;
        this.points = route.getPoints();
        this.color = route.getLineColor();
        this.outlineColor = route.getBackgroundColor();

        // Without a primary polyline, width stays 0, zIndex stays 0 and visible stays false.
        if (polyline != null) {
            this.width = polyline.getWidth();
            this.zIndex = polyline.getZIndex();
            this.visible = polyline.isVisible();
        }
        if (casing != null) {
            this.casingWidth = casing.getWidth();
            this.casingZIndex = casing.getZIndex();
        }

        this.points.hashCode();
    }

    public static List<PatternItem> toPatternItems(LineStyle lineStyle) {
        // A null style yields null, not an empty pattern.
        if (lineStyle == null) return null;
        return HciUtils.toStrokePattern(lineStyle);
    }

    @Override
    public float getScale() {
        // Reads the live z-index when the polyline exists, otherwise the stored zIndex field.
        if (polyline == null)
            return zIndex;
        else
            return polyline.getZIndex();
    }

    /**
     * @return Punkte die dieses Polyline zeigt.
     */
    public final List<LatLng> getPoints() {
        // A new list is returned on each call, empty when points is null. Each entry is a fresh
        // LatLng with the same latitude and longitude.
        List<LatLng> points = new LinkedList<>();
        if (this.points == null)
            return points;
        for (GeoPoint point : this.points) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return points;
    }
}
