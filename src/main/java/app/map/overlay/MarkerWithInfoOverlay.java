/*
 * Extends InfoWindowOverlay with a second marker bitmap and an optional MarkerInfoBox signet, both
 * drawn around the position beneath the base icon, which super.draw paints last.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import app.map.gesture.MercatorProjection;
import app.map.signet.MarkerInfoBox;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

public class MarkerWithInfoOverlay extends InfoWindowOverlay {

    /**
     * Replaced by setIcon, which leaves the inherited icon untouched.
     */
    public Bitmap markerIcon;
    public MarkerInfoBox content;

    public MarkerWithInfoOverlay(Context context, GeoPoint point, String text, Bitmap bitmap, Bitmap markerIcon) {
        super(context, point, text, bitmap);
        this.markerIcon = markerIcon;
    }

    @Override
    public void setContent(MarkerInfoBox content) {
        this.content = content;
    }

    @Override
    public void setIcon(Bitmap bitmap) {
        markerIcon = bitmap;
    }

    /**
     * Draws the marker icon and the info box into the canvas.
     *
     * @param canvas  drawing canvas of the map
     * @param mapView mapView that's capturing the screen
     * @param shadow  will be true when method is called for shadow purpose
     */
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        MercatorProjection projection = (MercatorProjection) mapView.projection;
        Point point = projection.geoToPoint(position, null);

        // Rotated by the overlay's own rotation about the point rather than by the camera rotation
        // like the base icon, and drawn even on the shadow pass.
        if (markerIcon != null) {
            float left = point.x - anchorX * markerIcon.getWidth();
            float top = point.y - anchorY * markerIcon.getHeight();
            matrix.setTranslate(left, top);
            matrix.postRotate(rotation, point.x, point.y);
            canvas.drawBitmap(markerIcon, matrix, bitmapPaint);

        }

        if (content != null) {
            // Combines the marker and camera rotations with a fixed 45 degrees to pick the
            // signet's radial offset; the canvas is then moved to the point and counter-rotated so
            // the signet draws in coordinates relative to the marker.
            float rotation = this.rotation + mapView.camera.rotation + 45f;
            Point offset = new Point(0, content.getRadialOffset(rotation));

            canvas.save();
            canvas.translate(point.x, point.y);
            canvas.rotate(-mapView.camera.rotation);
            content.drawSignet(canvas, offset);
            canvas.restore();
        }

        super.draw(canvas, mapView, shadow);
    }
}
