/*
 * Centers the camera on one fixed point and also exposes MapOptions values through the
 * RouteGeometry getters. applyTo calls the callback synchronously with a camera position at
 * center, adding bearing, tilt and zoom from the options when they are set. Its context, rect and
 * size arguments are not used. The getters read options at call time, so changes to the shared
 * MapOptions show up in both the camera and the geometry values.
 */
package app.map.camera;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.flyout.data.RouteGeometry;
import app.map.Refreshable;
import app.map.component.MapOptions;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.GeoRect;

public class PointCameraUpdate extends RouteGeometry implements CameraSource {
    public GeoPoint center;
    public MapOptions options;

    public PointCameraUpdate(GeoPoint center, MapOptions options) {
        // The enabled flag of the options goes to the RouteGeometry constructor, so options must
        // be non-null here.
        super(options.isEnabled());
        this.center = center;
        this.options = options;
    }

    @Override
    public void applyTo(Context context, GeoRect rect, int w, int h, CameraCallback callback) {
        final CameraPosition.Builder builder
                = CameraPosition.builder()
                .target(new LatLng(center.getLatitude(), center.getLongitude()));

        if (options.bearing != null) {
            builder.bearing(options.bearing);
        }

        if (options.tilt != null) {
            builder.tilt(options.tilt);
        }

        // Negative zoom levels are left out of the camera position, though getPriority still
        // returns them unchanged.
        if (options.zoomLevel != null && options.zoomLevel >= 0) {
            builder.zoom(options.zoomLevel);
        }

        callback.onCameraUpdate(CameraUpdateFactory.newCameraPosition(builder.build()));
    }

    @Override
    public Refreshable getStyle() {
        return options.style;
    }

    @Override
    public float getLineWidth() {
        // Returns 0 when bearing is unset.
        if (options.bearing != null) {
            return (float) options.bearing;
        }
        return 0;
    }

    @Override
    public GeoPoint[] getPoints() {
        return options.points;
    }

    @Override
    public GeoPoint getAnchor() {
        return center;
    }

    @Override
    public float getOpacity() {
        // Returns 0 when tilt is unset.
        if (options.tilt != null) {
            return options.tilt;
        }
        return 0;
    }

    @Override
    public float getPriority() {
        if (options.zoomLevel != null) {
            return options.zoomLevel;
        } else {
            return 0;
        }
    }
}
