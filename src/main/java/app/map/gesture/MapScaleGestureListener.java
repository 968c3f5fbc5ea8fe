/*
 * Drives a pinch zoom. During the pinch it scales the drawing around the focus through the shared
 * transform, and at the end it applies a whole zoom step and recentres. onScaleBegin resets the
 * running scale and records the focus pixel. onScale multiplies the running scale, sets the
 * transform and moves the focus geo point. onScaleEnd resets the transform and applies the rounded
 * zoom change.
 */
package app.map.gesture;

import android.graphics.Rect;
import android.view.ScaleGestureDetector;

import app.util2.GeoUtils;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

public class MapScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public MapView mapView;
    public MapTransform transform;
    public float cumulativeScale;
    public int focusX, focusY;
    public GeoPoint focusGeoPoint;

    public MapScaleGestureListener(MapView mapView, MapTransform transform) {
        this.mapView = mapView;
        this.transform = transform;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        cumulativeScale *= detector.getScaleFactor();
        // Zoom changes are base-2 logarithms of scale: a cumulative scale of 2 adds one level, and
        // 0.5 removes one.
        double targetZoom = mapView.getZoomLevel(true) + (Math.log(cumulativeScale) / Math.log(2));
        // Do not zoom too much in or out
        if (targetZoom < mapView.getMaxZoom() && targetZoom > mapView.getMinZoom()) {
            Rect bounds = ((MercatorProjection) mapView.projection).mapView.getVisibleRect(null);
            transform.scale = cumulativeScale;
            transform.pivotX = bounds.left + focusX;
            transform.pivotY = bounds.top + focusY;

            focusGeoPoint = mapView.getCenter();

            MapProjection projection = mapView.projection;
            float x = focusX;
            float y = focusY;
            int zoom = mapView.getZoomLevel(true);
            GeoPoint centerGeoPoint = ((MercatorProjection) projection).pixelToGeo(x, y, zoom);
            int distance = GeoUtils.distanceMeters(centerGeoPoint, focusGeoPoint);
            double bearing = GeoUtils.bearing(centerGeoPoint, focusGeoPoint);

            // Moves the point along the bearing from the pinch focus toward the center, to the
            // distance divided by the scale; at scale 2, a center 1000 m away yields a point 500 m
            // away.
            focusGeoPoint = GeoUtils.destinationPoint(centerGeoPoint, (double) distance / cumulativeScale, (float) bearing);

            mapView.postInvalidate();
        } else {
            cumulativeScale /= detector.getScaleFactor();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        cumulativeScale = 1f;
        focusX = (int) detector.getFocusX();
        focusY = (int) detector.getFocusY();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        transform.scale = 1f;
        transform.pivotX = 0;
        transform.pivotY = 0;

        // Rounds to the nearest step: a cumulative scale of 1.6 gives a log2 of about 0.68 and a
        // change of 1, while 1.3 gives about 0.38 and no change.
        int zoom = (int) Math.round(Math.log(cumulativeScale) / Math.log(2));
        // An out-of-range result returns without a camera update, after the transform has already
        // been reset.
        if (mapView.getZoomLevel(true) + zoom > mapView.getMaxZoom() || mapView.getZoomLevel(true) + zoom < mapView.getMinZoom()) {
            return;
        }
        if (zoom != 0) {
            mapView.renderer.centerWhenReady(focusGeoPoint);
            MapAnimator controller = mapView.renderer;
            controller.mapView.setZoom(mapView.getZoomLevel(true) + zoom);
        } else {
            mapView.postInvalidate();
        }
        mapView.requestCameraUpdate();
    }
}
