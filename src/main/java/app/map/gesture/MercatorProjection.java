/*
 * Converts between geographic coordinates and pixel positions in a spherical Mercator world whose
 * side is the density-scaled tile size shifted left by the zoom level. lonToPixelX and latToPixelY
 * give world pixels measured from the top-left corner. geoToPoint subtracts the center's world
 * position, less half the view size, to get view coordinates. geoToPixelAtZoom moves the origin to
 * the world center. pixelToGeo goes the other way using the view's visible rectangle, and it
 * shares tmpRect across calls.
 */
package app.map.gesture;

import android.graphics.Point;
import android.graphics.Rect;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

public class MercatorProjection implements MapProjection {

    /**
     * Base tile edge in density-independent pixels; getTileSize scales it by screen density.
     */
    public int tileSize = 256;
    /**
     * Scratch rectangle that pixelToGeo fills on every call instead of allocating a new one.
     */
    public Rect tmpRect = new Rect();
    public final MapView mapView;

    public MercatorProjection(MapView mapView) {
        this.mapView = mapView;
    }

    public int getTileSize() {
        // Rounds to the nearest pixel, e.g. density 1.5 gives 256 * 1.5 + 0.5 = 384.5, truncated
        // to 384.
        return (int) (this.tileSize * this.mapView.getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    public int getZoomLevel() {
        return mapView.getZoomLevel(false);
    }

    public GeoPoint pixelToGeo(float x, float y, int zoomLevel) {

        // A view that has not been laid out yet has no usable visible rectangle, so no point is
        // produced.
        if (this.mapView.getWidth() <= 0 || this.mapView.getHeight() <= 0) {
            return null;
        }

        Rect rect = this.tmpRect;

        this.mapView.getVisibleRect(rect);

        // Adding half the world size shifts the rectangle's left edge so that 0 is the world's
        // west edge, e.g. tile 256 at zoom 0 with rect.left -128 and x 0 gives mx 0, i.e.
        // longitude -180.
        double mx = new Double(rect.left + ((getTileSize() << zoomLevel) / 2)) + x;
        double my = new Double(rect.top + ((getTileSize() << zoomLevel) / 2)) + y;

        double lon = ((mx / (getTileSize() << zoomLevel)) - 0.5) * 360.0;
        double lat = 0.5 - (my / (getTileSize() << zoomLevel));
        // Inverse Mercator: my at half the world gives lat 0, exp(0) = 1, atan is 45 degrees, and
        // 90 - 2 * 45 = 0.
        lat = (90 - ((Math.atan(Math.exp(-lat * 2.0 * Math.PI)) * 180.0 / Math.PI) * 2.0));
        return new GeoPoint(lat, lon);
    }

    public final double lonToPixelX(double lon, int zoomLevel) {
        // limit x to map size
        lon = Math.min(Math.max(lon, -180), 180);
        // Linear in longitude, e.g. tile 256 at zoom 1 makes the world 512 wide, so longitude 0
        // maps to 256 and 90 maps to 384.
        return getTileSize() * (1 << (zoomLevel)) * ((lon + 180.0) / 360.0);
    }

    public final double latToPixelY(double lat, int zoomLevel) {
        // limit y to map size
        lat = Math.min(Math.max(lat, -85.05112878), 85.05112878);
        double sinLat = Math.sin(lat * Math.PI / 180.0);
        return getTileSize() * (1 << (zoomLevel)) * (0.5 - Math.log((1.0 + sinLat) / (1.0 - sinLat)) / (4.0 * Math.PI));
    }

    public Point geoToPoint(GeoPoint g, Point p) {
        if (this.mapView.getWidth() <= 0 || this.mapView.getHeight() <= 0) {
            return null;
        }
        if (p == null) {
            p = new Point();
        }
        GeoPoint center = this.mapView.getCenter();
        // World pixel position of the view's top-left corner, found by taking half the view size
        // off the center's position.
        double convCenterX = lonToPixelX(center.getLongitudeE6() / 1000000d, getZoomLevel()) - (this.mapView.getWidth() >> 1);
        double convCenterY = latToPixelY(center.getLatitudeE6() / 1000000d, getZoomLevel()) - (this.mapView.getHeight() >> 1);
        // Subtracting the corner makes the map center land on (width/2, height/2).
        p.x = (int) (lonToPixelX(g.getLongitudeE6() / 1000000d, getZoomLevel()) - convCenterX);
        p.y = (int) (latToPixelY(g.getLatitudeE6() / 1000000d, getZoomLevel()) - convCenterY);
        return p;
    }

    public Point geoToPixelAtZoom(GeoPoint g, Point p, int zoom) {

        // the passed point is not reused, a new one is always returned
        p = new Point();

        p.x = (int)lonToPixelX(g.getLongitudeE6() / 1E6, zoom);
        p.y = (int)latToPixelY(g.getLatitudeE6() / 1E6, zoom);

        // move offset to top left corner (0/0)
        int topLeftOffset = (-(getTileSize() << zoom) / 2);
        p.offset(topLeftOffset, topLeftOffset);

        return p;
    }

    public float metersToPixels(float meters) {
        double latitude = mapView.getCenter().getLatitudeE6() / 1E6;
        int zoom = getZoomLevel();
        double latitudeLimited = Math.min(Math.max(latitude, -85.05112878), 85.05112878);
        // circumference at the equator in meters, scaled by cos(latitude)
        double mapSize = getTileSize() * (1 << zoom);
        // At zoom 0 with tile 256 on the equator this is about 156543 meters per pixel; at
        // latitude 60 the cosine halves that, so the same distance covers twice as many pixels.
        double metersPerPixel = 4.007501668557849E07 * Math.cos(latitudeLimited * Math.PI / 180) / mapSize;
        return meters / (float) metersPerPixel;
    }
}
