/*
 * Schedules a long-press action when a finger goes down. It cancels that action if the map center
 * moves, the finger lifts, the gesture is cancelled or another pointer goes down. The delayed
 * action projects the touch pixel to a geo point at the current zoom and reports it through the
 * component callback's onRemoved. downPoint holds the last seen map center, so a move event can
 * tell panning from a still finger.
 */
package app.map.gesture;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.flyout.data.PointItem;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.haconmap.component.HaconMapComponent;
import de.talnolor.haconmap.view.MapView;

public class LongPressDetector {

	public MapView mapView;
    public Handler handler;
    public GeoPoint downPoint;

    public LongPressDetector(MapView mapView) {
        this.mapView = mapView;
        // The handler uses the main looper, so the delayed action runs on the UI thread and
        // removeCallbacksAndMessages can drop it.
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void fireLongPress(MotionEvent event, MapLayerListener mapLayerListener) {
        // reverse projection
        MapProjection projection = mapView.projection;
        float x = event.getX();
        float y = event.getY();
        MercatorProjection mercator = (MercatorProjection) projection;
        int zoom = mercator.getZoomLevel();
        GeoPoint point = mercator.pixelToGeo(x, y, zoom);

        // user callback
        if (mapLayerListener != null) {
            Location location = new Location("", point.getLongitudeE6(), point.getLatitudeE6());
            HaconMapComponent.MapClickListener listener = (HaconMapComponent.MapClickListener) mapLayerListener;
            if (listener.component.callback != null) {
                listener.component.callback.onRemoved(new PointItem(location.getPoint()));
            }
        }
    }
	
    public boolean onTouch(final MotionEvent event, final MapLayerListener mapLayerListener) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The event is copied because the platform reuses the original after dispatch; the
            // copy is recycled once the action has run.
            final MotionEvent copy = MotionEvent.obtain(event);
            handler.postDelayed(() -> {
                fireLongPress(copy, mapLayerListener);
                copy.recycle();
            }, ViewConfiguration.getLongPressTimeout());
            downPoint = mapView.getCenter();
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!mapView.getCenter().equals(downPoint)) {
                handler.removeCallbacksAndMessages(null);
            }
            downPoint = mapView.getCenter();
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            handler.removeCallbacksAndMessages(null);
            return false;
        }
        // Other actions reach this point, such as a second pointer going down, and that cancels
        // the pending press.
        if (event.getPointerCount() > 1) {
            handler.removeCallbacksAndMessages(null);
        }
        return false;
    }
}
