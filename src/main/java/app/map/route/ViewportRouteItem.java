/*
 * Route item whose points are refilled from the current map view. updatePoints works out a zoom
 * level that fits the given latitude and longitude extents into the view minus padding, and writes
 * it to the options' zoomLevel. It then stores two corner points of the visible area around the
 * map center as the options' points. Both spans come from projecting view-relative pixel positions
 * back to coordinates with pixelToGeo on the controller's map view.
 */
package app.map.route;

import android.graphics.Rect;

import app.map.component.MapOptions;
import app.map.gesture.MercatorProjection;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

public class ViewportRouteItem extends RouteItem {

    public int padding;
    public int latMeters;
    public int lonMeters;

    public ViewportRouteItem(GeoPoint position, MapOptions options, int latMeters, int lonMeters, int padding) {
        super(position, options);
        this.latMeters = latMeters;
        this.lonMeters = lonMeters;
        this.padding = padding;
    }

    @Override
    public void updatePoints(MapView mapView) {
        MercatorProjection projection = (MercatorProjection) mapView.projection;
        int tileSize = projection.getTileSize();
        double pixelPerMeterLat = (double) latMeters * tileSize / 1.7010225756E08;
        // Base-2 logarithm of how many times the scaled extent fits into the padded height, e.g. a
        // ratio of 8 gives 3.
        double possibleZoomLat = Math.log((mapView.getHeight() - padding * 2) / pixelPerMeterLat) / Math.log(2);

        double pixelPerMeterLon = (double) lonMeters * tileSize / 3.6E08;
        double possibleZoomOnLon = Math.log((mapView.getWidth() - padding * 2) / pixelPerMeterLon) / Math.log(2);
        // Each candidate is truncated toward zero, the smaller one wins and the result is at least
        // 0, e.g. 3.7 and 5.2 give 3, and a negative value gives 0.
        this.routeData.zoomLevel = (float) Math.max(Math.min((int) (possibleZoomLat), (int) (possibleZoomOnLon)), 0);

        // corners of the visible area around the map center
        GeoPoint[] points = null;
        // For a view with no size the points stay null and are stored as null.
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            GeoPoint center = mapView.getCenter();

            // latitude span of the visible area
            MapView latView = mapView.getMapController().mapView;
            MercatorProjection latProjection = (MercatorProjection) latView.projection;
            Rect latRect = latView.getVisibleRect(null);
            int latRightX = latRect.right - latRect.left;
            // When the visible width is larger than the whole world, the right sample point is
            // moved to the world's east edge.
            if (latRightX > latProjection.getTileSize() << latView.getZoomLevel(true)) {
                latRightX = (latProjection.getTileSize() << latView.getZoomLevel(true)) / 2 - latRect.left;
            }
            int latLeftX;
            double latFactor;
            if (latRect.bottom - latRect.top > latProjection.getTileSize() << latView.getZoomLevel(true)) {
                latLeftX = -latRect.left - (latProjection.getTileSize() << latView.getZoomLevel(true)) / 2;
                // Both operands are ints, so this is integer division, e.g. height 1000 over world
                // 256 gives 3.0.
                latFactor = (latRect.bottom - latRect.top) / (latProjection.getTileSize() << latView.getZoomLevel(true));
            } else {
                latLeftX = 0;
                latFactor = 1.0;
            }
            GeoPoint latTop = latProjection.pixelToGeo(latRightX, 0.0F, latView.getZoomLevel(true));
            GeoPoint latBottom = latProjection.pixelToGeo(latLeftX, latRect.bottom - latRect.top, latView.getZoomLevel(true));
            // Span in microdegrees, multiplied when the view is taller than the world.
            int latSpan = (int) ((latTop.getLatitudeE6() - latBottom.getLatitudeE6()) * latFactor);

            // longitude span of the visible area
            MapView lonView = mapView.getMapController().mapView;
            MercatorProjection lonProjection = (MercatorProjection) lonView.projection;
            Rect lonRect = lonView.getVisibleRect(null);
            int lonRightX = lonRect.right - lonRect.left;
            double lonFactor;
            if (lonRightX > lonProjection.getTileSize() << lonView.getZoomLevel(true)) {
                lonRightX = (lonProjection.getTileSize() << lonView.getZoomLevel(true)) / 2 - lonRect.left;
                // Integer division again, so a width below two world widths gives 1.0.
                lonFactor = (lonRect.right - lonRect.left) / (lonProjection.getTileSize() << lonView.getZoomLevel(true));
            } else {
                lonFactor = 1.0;
            }
            int lonLeftX;
            if (lonRect.bottom - lonRect.top > lonProjection.getTileSize() << lonView.getZoomLevel(true)) {
                lonLeftX = -lonRect.left - (lonProjection.getTileSize() << lonView.getZoomLevel(true)) / 2;
            } else {
                lonLeftX = 0;
            }
            GeoPoint lonRight = lonProjection.pixelToGeo(lonRightX, 0.0F, lonView.getZoomLevel(true));
            GeoPoint lonLeft = lonProjection.pixelToGeo(lonLeftX, lonRect.bottom - lonRect.top, lonView.getZoomLevel(true));
            int lonSpan = (int) ((lonRight.getLongitudeE6() - lonLeft.getLongitudeE6()) * lonFactor);

            // The first point is south-east of the center and the second north-west, e.g. center
            // latitude 50000000 with span 2000000 gives 49000000 and 51000000.
            points = new GeoPoint[]{
                    new GeoPoint(center.getLatitudeE6() - latSpan / 2, center.getLongitudeE6() + lonSpan / 2),
                    new GeoPoint(center.getLatitudeE6() + latSpan / 2, center.getLongitudeE6() - lonSpan / 2)};
        }
        // Replaces whatever points the options held, including with null.
        this.routeData.points = points;

    }
}
