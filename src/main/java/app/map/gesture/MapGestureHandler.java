/*
 * Turns platform gesture callbacks into map actions. Scroll and fling pan the view, and a double
 * tap centres on the tapped point and zooms in one step. A confirmed single tap goes to the
 * highest touched overlay, or, when no overlay takes it, to the map's tap listener as a new point.
 * Pan distances and fling velocities are rotated by the negative map rotation, and tap events are
 * transformed by the shared matrix, so screen input lines up with a rotated map. The handlers
 * reach the view through getMapAndClearCallback, and most of them walk the overlay list first.
 */
package app.map.gesture;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.data.Mover;
import app.map.MapMarker;
import app.map.MarkerAnchor;
import app.flyout.data.CurrentLocationItem;
import app.flyout.data.LocationItem;
import app.flyout.data.PointItem;
import app.map.overlay.MapOverlay;
import app.map.overlay.OverlayAttachTask;
import app.map.overlay.OverlayList;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.haconmap.component.HaconMapComponent;
import de.talnolor.haconmap.view.MapView;

import java.util.Objects;

public class MapGestureHandler implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    public final MapView mapView;
    /**
     * The controller comes from the map view and is used for double-tap centring and zooming.
     */
    public final MapAnimator controller;
    public final MapTransform transform;

    public MapGestureHandler(MapView mapView, MapTransform transform) {
        this.mapView = mapView;
        controller = mapView.getMapController();
        this.transform = transform;
    }

    /**
     * Whenever a handler touches the view through this method, it drops any Refreshable registered
     * by MapAnimator.animateTo.
     */
    public final MapView getMapAndClearCallback() {
        // clears the animation callback before handing out the map view
        mapView.setMapAnimationCallback(null);
        return mapView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When the map is rotated, tap coordinates are mapped through the transform matrix;
        // working on a copy leaves the detector's own event untouched.
        if (transform.rotation != 0) {
            e = MotionEvent.obtain(e);
            e.transform(transform.matrix);
        }
        // overlays must be present
        OverlayList overlayList = getMapAndClearCallback().overlayManager;
        getMapAndClearCallback();
        // Every overlay must be non-null; a null entry throws NullPointerException before the
        // gesture has any effect.
        for (MapOverlay mapOverlay : overlayList.reversedOverlays()) {
            Objects.requireNonNull(mapOverlay);
        }

        // animate view
        MapProjection projection = getMapAndClearCallback().projection;
        // Coordinates are truncated to whole pixels before the reverse projection at the
        // projection's own zoom level.
        float x = (int) e.getX();
        float y = (int) e.getY();
        int zoom = ((MercatorProjection) projection).getZoomLevel();
        GeoPoint point = ((MercatorProjection) projection).pixelToGeo(x, y, zoom);
        // The view always scrolls to the tapped point. zoomIn then decides the result, returning
        // false when an animation is already running.
        controller.animateTo(point, null);
        return controller.zoomIn();
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // overlays must be present
        OverlayList overlayList = getMapAndClearCallback().overlayManager;
        getMapAndClearCallback();
        for (MapOverlay mapOverlay : overlayList.reversedOverlays()) {
            Objects.requireNonNull(mapOverlay);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The velocity is rotated into unrotated map axes in the same way as scroll distances.
        float[] rotated = rotateCoords(velocityX, velocityY);
        float rotatedVelocityX = rotated[0];
        float rotatedVelocityY = rotated[1];
        // overlays must be present
        OverlayList overlayList = getMapAndClearCallback().overlayManager;
        getMapAndClearCallback();
        for (MapOverlay mapOverlay : overlayList.reversedOverlays()) {
            Objects.requireNonNull(mapOverlay);
        }

        // A running scroll or fling is stopped so the new fling starts from the current scroll
        // position.
        if (!transform.scroller.isFinished()) {
            transform.scroller.forceFinished(true);
        }

        MapProjection projection = getMapAndClearCallback().projection;
        int zoom = getMapAndClearCallback().getZoomLevel(true);
        int tile = ((MercatorProjection) projection).getTileSize();
        // mapSize is the full map width in pixels at this zoom; for example, 256-pixel tiles at
        // zoom 3 give 2048, and the fling is bounded to plus or minus that on both axes.
        int mapSize = tile << zoom;
        // Velocities are negated because scroll offsets move opposite to the finger.
        transform.scroller.fling(getMapAndClearCallback().getScrollX(), getMapAndClearCallback().getScrollY(), (int) -rotatedVelocityX, (int) -rotatedVelocityY, -mapSize, mapSize, -mapSize, mapSize);
        getMapAndClearCallback().postInvalidate();
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // overlays must be present
        OverlayList overlayList = getMapAndClearCallback().overlayManager;
        getMapAndClearCallback();
        for (MapOverlay mapOverlay : overlayList.reversedOverlays()) {
            Objects.requireNonNull(mapOverlay);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector reports distance as the previous position minus the current one, which
        // matches scrollBy directly once it is rotated into map axes.
        float[] rotated = rotateCoords(distanceX, distanceY);
        distanceX = rotated[0];
        distanceY = rotated[1];
        // overlays must be present
        OverlayList overlayList = getMapAndClearCallback().overlayManager;
        getMapAndClearCallback();
        for (MapOverlay mapOverlay : overlayList.reversedOverlays()) {
            Objects.requireNonNull(mapOverlay);
        }
        // The cast truncates, so sub-pixel movement within one callback is dropped.
        getMapAndClearCallback().scrollBy((int) distanceX, (int) distanceY);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // overlays must be present
        OverlayList overlayList = getMapAndClearCallback().overlayManager;
        getMapAndClearCallback();
        for (MapOverlay mapOverlay : overlayList.reversedOverlays()) {
            Objects.requireNonNull(mapOverlay);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (transform.rotation != 0) {
            e = MotionEvent.obtain(e);
            e.transform(transform.matrix);
        }
        // tap event to overlays
        // select overlays based on Z
        OverlayList overlayList = getMapAndClearCallback().overlayManager;
        MapView view = getMapAndClearCallback();
        // Starting from negative infinity lets an overlay with any z index be chosen. On ties, the
        // first in reversed order wins.
        float maxZ = Float.NEGATIVE_INFINITY;
        MapOverlay mapOverlay = null;
        for (MapOverlay overlay : overlayList.reversedOverlays()) {
            if (overlay.visible) {
                // onTouch runs for every visible overlay, even after a hit has been found, and
                // only the hit with the highest z index is kept.
                if (overlay.onTouch(e, view)) {
                    if (overlay.getZIndex() > maxZ) {
                        maxZ = overlay.getZIndex();
                        mapOverlay = overlay;
                    }
                }
            }
        }
        boolean overlayTapped = mapOverlay != null;
        // notify tap listener
        if (overlayTapped) {
            MapOverlayListener overlayListener = view.markerClickListener;
            report:
            {
                if (overlayListener != null) {
                    // The marker listener is cast to the component's MarkerListener. The labeled
                    // block lets a labeled marker or a journey location skip everything below it
                    // through break report.
                    HaconMapComponent.MarkerListener listener = (HaconMapComponent.MarkerListener) overlayListener;
                    MapMarker params = listener.component.findLocationParamsToOverlay(mapOverlay);
                    if (params != null) {
                        // labeled locations are not reported
                        if (params.anchor == MarkerAnchor.LABELED) {
                            break report;
                        }
                        Location location = params.location;
                        if (listener.component.callback != null && location != null) {
                            // A location inside the journey or connection is not reported. Instead
                            // the overlay goes to an OverlayAttachTask on a new thread, and the
                            // journey lookup below is skipped as well.
                            if (listener.component.isLocationInJourneyOrConnection(location)) {
                                OverlayList componentOverlays = listener.component.mapView.overlayManager;
                                MapView componentView = listener.component.mapView;
                                Objects.requireNonNull(componentOverlays);
                                new Thread(new OverlayAttachTask(componentOverlays, componentView, mapOverlay)).start();
                                break report;
                            }
                            // For any other location, the component's overlays are refreshed
                            // before onRemoved receives it.
                            listener.component.mapView.overlayManager.refresh(listener.component.mapView);
                            listener.component.callback.onRemoved(new LocationItem(location));
                        }
                    }
                    // This runs unless a break above skipped it, including when no marker matched
                    // the overlay; an overlay linked to a journey is reported through onCleared.
                    Mover journey = listener.component.findJourneyToOverlay(mapOverlay);
                    if (listener.component.callback != null && journey != null) {
                        listener.component.callback.onCleared(new CurrentLocationItem(journey));
                    }
                }
            }
        }
        // if no events delivered to overlays then pass event to map layout
        if (!overlayTapped) {
            MapProjection projection = getMapAndClearCallback().projection;
            float x = (int) e.getX();
            float y = (int) e.getY();
            int zoom = ((MercatorProjection) projection).getZoomLevel();
            GeoPoint p = ((MercatorProjection) projection).pixelToGeo(x, y, zoom);
            MapView tappedView = getMapAndClearCallback();
            MapClickListener clickListener = tappedView.tapListener;
            if (clickListener != null) {
                // The tapped point is reported with an empty name through onAdded, and then an
                // OverlayAttachTask with no overlay runs on a new thread.
                Location location = new Location("", p.getLongitudeE6(), p.getLatitudeE6());
                HaconMapComponent.MapClickListener listener = (HaconMapComponent.MapClickListener) clickListener;
                if (listener.component.callback != null) {
                    listener.component.callback.onAdded(new PointItem(location.getPoint()));
                }
                OverlayList tappedOverlays = tappedView.overlayManager;
                Objects.requireNonNull(tappedOverlays);
                new Thread(new OverlayAttachTask(tappedOverlays, tappedView, null)).start();
                // True is returned whenever a click listener exists, even when the component
                // callback is null.
                return true;
            }
            // With no overlay hit and no click listener, the tap is left unhandled.
            return false;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Rotates a vector by the negative map rotation about the origin; with rotation 90, the vector
     * (10, 0) becomes about (0, -10). Each call makes a fresh array and matrix.
     */
    public final float[] rotateCoords(float x, float y) {
        float[] coords = new float[]{x, y};
        Matrix rotMatrix = new Matrix();
        rotMatrix.setRotate(transform.rotation * -1f);
        rotMatrix.mapPoints(coords);
        return coords;
    }

}
