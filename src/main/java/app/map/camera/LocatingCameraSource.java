/*
 * Builds a map camera update from the device's current location fix, from a single configured
 * point, or by fitting all configured points into view. applyTo first cancels any location request
 * it started earlier. It then either asks a location provider for a fix and decides inside the fix
 * callback, or goes straight to computeBoundsUpdate. Bearing, tilt and zoom from MapOptions apply
 * only when the camera centers on one point. Every decision reads the shared MapOptions instance
 * at that moment, so changes to it affect later calls and pending fix callbacks.
 */
package app.map.camera;

import android.content.Context;

import app.location.PlatformLoader;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.location2.service.DefaultLocationService;
import app.map.Refreshable;
import app.map.component.MapOptions;
import app.request.CancellableTask;
import app.util.AppUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.GeoRect;

import java.lang.ref.WeakReference;

public class LocatingCameraSource implements CameraSource {

    public MapOptions options;
    /**
     * Held weakly, so the task can be garbage collected once nothing else references it; get then
     * returns null and no cancel happens.
     */
    public WeakReference<CancellableTask> pending = new WeakReference<>(null);

    public LocatingCameraSource(MapOptions options) {
        this.options = options;
    }

    @Override
    public void applyTo(Context context, GeoRect bounds, int w, int h, CameraCallback callback) {
        // Only one location request is kept in flight: a request from an earlier applyTo call is
        // cancelled before a new one starts.
        CancellableTask task = pending.get();
        if (task != null) {
            task.cancel();
            pending.clear();
        }

        // A fix is requested only when default positioning is enabled or exactly one point is
        // configured; with two or more points and defaultEnabled false, the camera fits the points
        // at once without waiting for location.
        if (options.defaultEnabled || (options.points != null && options.points.length == 1)) {
            LocationProvider.FixCallback locationCallback = new LocationProvider.FixCallback() {
                @Override
                public void onFix(LocationFix fix) {
                    final CameraPosition.Builder b = CameraPosition.builder();

                    if (options.defaultEnabled && fix != null) {
                        // A fix outside the given bounds is not used as a target; the camera
                        // instead fits the whole bounds with zero padding, and bearing, tilt and
                        // zoom are not applied.
                        if (!app.util2.GeoUtils.isPointInRect(fix.getPoint(), bounds)) {
                            LatLng southwest = new LatLng(bounds.getLowerLeft().getLatitude(), bounds.getLowerLeft().getLongitude());
                            LatLng northeast = new LatLng(bounds.getUpperRight().getLatitude(), bounds.getUpperRight().getLongitude());
                            callback.onCameraUpdate(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southwest, northeast), 0));
                            return;
                        }

                        final GeoPoint point = fix.getPoint();
                        b.target(new LatLng(point.getLatitude(), point.getLongitude()));
                    } else if (options.points != null && options.points.length == 1) {
                        final GeoPoint point = options.points[0];
                        b.target(new LatLng(point.getLatitude(), point.getLongitude()));
                    } else {
                        // Fallback when there is neither a usable fix nor a single point;
                        // computeBoundsUpdate returns null unless two or more points are set, and
                        // that value goes to the callback unchanged.
                        callback.onCameraUpdate(computeBoundsUpdate(w, h));
                        return;
                    }

                    if (options.bearing != null) {
                        b.bearing(options.bearing);
                    }

                    if (options.tilt != null) {
                        b.tilt(options.tilt);
                    }

                    if (options.zoomLevel != null) {
                        b.zoom(options.zoomLevel);
                    }

                    callback.onCameraUpdate(CameraUpdateFactory.newCameraPosition(b.build()));
                }
            };
            Context applicationContext = context.getApplicationContext();
            // The platform's location service is preferred; DefaultLocationService supplies a
            // provider only when the platform returns null.
            LocationProvider loc = PlatformLoader.platform.getLocationService(applicationContext);
            CancellableTask what = (loc == null ? DefaultLocationService.getLocationProvider(applicationContext) : loc).wrapCallback(locationCallback);
            // The task is started and then stored, so the next applyTo call can cancel it.
            what.run();
            pending = new WeakReference<>(what);
        } else {
            callback.onCameraUpdate(computeBoundsUpdate(w, h));
        }
    }

    @Override
    public Refreshable getStyle() {
        return options.style;
    }

    /**
     * Returns a bounds update covering every non-null point, with padding in pixels, or null when
     * fewer than two points are set. Padding is options.styleId when set, otherwise ten percent of
     * the smaller view side: for w 1080 and h 1920 that is min(108.0, 192.0), cast to 108.
     */
    public final CameraUpdate computeBoundsUpdate(int w, int h) {
        if (options.points != null && options.points.length > 1) {
            int dim;
            if (options.styleId != null) {
                dim = options.styleId;
            } else {
                dim = (int) Math.min(w * 0.1, h * 0.1);
            }

            // The start values lie outside any valid latitude or longitude, so the first non-null
            // point replaces all four.
            double minLat = Integer.MAX_VALUE;
            double minLong = Integer.MAX_VALUE;
            double maxLat = Integer.MIN_VALUE;
            double maxLong = Integer.MIN_VALUE;

            for (GeoPoint geoPoint : options.points) {
                // Null entries in the points array are skipped.
                if (geoPoint != null) {
                    minLat = Math.min(minLat, geoPoint.getLatitude());
                    minLong = Math.min(minLong, geoPoint.getLongitude());

                    maxLat = Math.max(maxLat, geoPoint.getLatitude());
                    maxLong = Math.max(maxLong, geoPoint.getLongitude());
                }
            }

            return CameraUpdateFactory
                    .newLatLngBounds(
                            new LatLngBounds(
                                    new LatLng(minLat, minLong),
                                    new LatLng(maxLat, maxLong)
                            ),
                            dim
                    );
        }

        return null;
    }

    @Override
    public boolean isUsable() {
        return options.isEnabled();
    }
}
