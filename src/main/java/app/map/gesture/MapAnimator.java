/*
 * Moves the map camera in three ways: an animated scroll to a geo point through the shared
 * transform's scroller, an immediate scroll once the view has a size, and a one-step animated zoom
 * in. Geo points become scroll pixels through the Mercator projection at the current zoom, so
 * projected pixels and scroll offsets share one space.
 */
package app.map.gesture;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import app.map.Refreshable;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

public class MapAnimator {

	public final MapView mapView;
	public final MapTransform transform;
	public final Handler handler;

	public MapAnimator(MapView mapView, MapTransform transform) {
		this.mapView = mapView;
		this.handler = new Handler(Looper.getMainLooper());
		this.transform = transform;
	}

	public void animateTo(GeoPoint point, Refreshable refreshable) {
		// pixels for current center
		int dX = mapView.getScrollX();
		int dY = mapView.getScrollY();

		// pixels for target
		MapProjection projection = mapView.projection;
		int zoomLevel = mapView.getZoomLevel(true);
		Point pixel = ((MercatorProjection) projection).geoToPixelAtZoom(point, null, zoomLevel);

		mapView.setMapAnimationCallback(refreshable);

		// animate scroller
		transform.scroller.startScroll(dX, dY, pixel.x - dX, pixel.y - dY);
		mapView.postInvalidate();
	}

	public void centerWhenReady(GeoPoint point) {
		if (mapView.getWidth() <= 0) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					scrollToPoint(point);
				}
			};
			// Before layout the width is zero, so the scroll is retried once after a second. If
			// the view is still unsized then, scrollToPoint returns false and the map does not
			// move.
			handler.postDelayed(runnable, 1000);
		} else {
			scrollToPoint(point);
		}
	}

	public final boolean scrollToPoint(GeoPoint point) {
		if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
			MapProjection projection = mapView.projection;
			int zoomLevel = mapView.getZoomLevel(true);
			Point pixel = ((MercatorProjection) projection).geoToPixelAtZoom(point, null, zoomLevel);
			mapView.scrollTo(pixel.x, pixel.y);
			return true;
		}
		return false;
	}

	public boolean zoomIn() {
		// A request made while an animation runs returns false instead of stacking a second zoom
		// step.
		if (mapView.canZoomIn() && !mapView.animating.get()) {
			// set target zoom and mark as animating
			mapView.targetZoom.set(mapView.zoomLevel + 1);
			mapView.animating.set(true);
			mapView.startAnimation(mapView.zoomInAnimation);
			return true;
		}
		return false;
	}
}
