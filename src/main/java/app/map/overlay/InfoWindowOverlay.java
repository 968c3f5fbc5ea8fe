/*
 * Draws a marker bitmap at a geographic position and, while selected and given text, a white
 * speech bubble above it holding that text. The bubble outline is built once around the origin and
 * shifted to the marker's screen point on each draw. onTouch consumes taps on the icon. A tap on
 * an open bubble is instead passed to the map component's callback as a LocationItem and is not
 * consumed.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.flyout.data.LocationItem;
import app.map.gesture.MapDragListener;
import app.map.gesture.MercatorProjection;
import app.map.signet.MarkerInfoBox;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.haconmap.component.HaconMapComponent;
import de.talnolor.haconmap.view.MapView;

public class InfoWindowOverlay extends MapOverlay {

    public final Point screenPoint = new Point();
    public GeoPoint position;
    public Bitmap icon;
    /**
     * Set only in buildBubblePath when both text and icon exist; drawOverlay uses it to place the
     * text baseline.
     */
    public int bitmapHeight;
    /**
     * Fractions of the icon size that are placed on the geographic point; the default 0.5, 0.5
     * centres the icon on it.
     */
    public float anchorX = 0.5f;
    public float anchorY = 0.5f;

    public float rotation;

    /**
     * Text bounds plus padding on each side, computed in initPaints; they stay 0 when text is
     * null.
     */
    public float boxWidth;
    public float boxHeight;
    public float padding;

    public Paint bitmapPaint;

    public Paint textPaint;
    public Paint backgroundPaint;
    public Paint borderPaint;

    public Path bubblePath;
    public RectF bubbleBounds;

    public String text;
    public Context context;

    public boolean selected = false;
    public Matrix matrix = new Matrix();
    public int touchSlop;

    public InfoWindowOverlay(Context context, GeoPoint point, String text, Bitmap bitmap) {
        this.context = context;
        this.position = point;
        this.text = text;
        this.icon = bitmap;
        // initPaints must run first, because it sets padding and the box size that buildBubblePath
        // reads.
        this.initPaints();
        this.buildBubblePath();
    }

    /**
     * Allow to set the anchor of the overlay.
     * Anchor represents exact point of pixel in asset to be located at it's geographic position.
     * Valid anchor parameter values are between 0.0 and 1.0, In case of the invalid parameter the anchor parameter will not be updated.
     *
     * @param x horizontal position of the anchor, between 0.0 (left) and 1.0 (right)
     * @param y vertical position of the anchor, between 0.0 (top) and 1.0 (bottom)
     */

    public void setAnchor(float x, float y) {
        // Values outside 0 to 1 leave the previous anchor in place, so setAnchor(1.5f, 0.2f) only
        // changes anchorY.
        if (x >= 0 && x <= 1) anchorX = x;

        if (y >= 0 && y <= 1) anchorY = y;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || icon == null) return;

        MercatorProjection projection = (MercatorProjection) mapView.projection;
        projection.geoToPoint(position, screenPoint);

        // Moves the icon so the anchor lands on the screen point; a 40x60 icon with the default
        // anchor starts 20 left of it and 30 above it.
        matrix.setTranslate(screenPoint.x - anchorX * icon.getWidth(), screenPoint.y - anchorY * icon.getHeight());
        // Rotating about the screen point by the negative camera rotation keeps the anchor fixed
        // while turning the icon against the map's rotation.
        matrix.postRotate(-mapView.camera.rotation, screenPoint.x, screenPoint.y);
        canvas.drawBitmap(icon, matrix, bitmapPaint);
    }

    @Override
    public void drawOverlay(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || icon == null) return;

        MercatorProjection projection = (MercatorProjection) mapView.projection;
        projection.geoToPoint(position, screenPoint);

        if (text != null && selected) {
            canvas.save();
            canvas.rotate(-mapView.camera.rotation, screenPoint.x, screenPoint.y);
            // The path is stored relative to the marker, so it is shifted out for drawing and
            // shifted back afterwards; without the reverse offset it would drift further on every
            // frame.
            bubblePath.offset(screenPoint.x, screenPoint.y);
            canvas.drawPath(bubblePath, backgroundPaint);
            canvas.drawPath(bubblePath, borderPaint);
            bubblePath.offset(-screenPoint.x, -screenPoint.y);

            // The baseline sits padding above the box's bottom edge, which lies three quarters of
            // the icon height above the point, and the text starts padding inside the left edge.
            canvas.drawText(text, screenPoint.x - boxWidth / 2f + padding, screenPoint.y - (bitmapHeight / 4f * 3f) - padding, textPaint);

            canvas.restore();
        }

    }

    public final void initPaints() {
        touchSlop = (ViewConfiguration.get(context).getScaledTouchSlop());

        padding = context.getResources().getDimension(R.dimen.haf_map_infowindow_padding);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        // Text
        textPaint = new Paint();
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.haf_map_infowindow_textsize));
        textPaint.setColor(Color.BLACK);

        if (text != null) {
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            // For text 100 wide and 20 tall with padding 8, the box is 116 by 36.
            boxWidth = textBounds.right - textBounds.left + 2 * padding;
            boxHeight = textBounds.bottom - textBounds.top + 2 * padding;
        }

        textPaint.getFontMetrics(new Paint.FontMetrics());

        // Bubble fill
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Bubble border
        borderPaint = new Paint();
        borderPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.haf_map_infowindow_border_width));
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public final void buildBubblePath() {
        bubblePath = new Path();

        // Without both text and icon the path stays empty and bubbleBounds stays null, which
        // onTouch checks for.
        if (text != null && icon != null) {
            bitmapHeight = icon.getHeight();
            // The tail tip starts half the icon height above the point and widens to half the icon
            // width where the box begins; for a 40x60 icon the tip is at y -30 and the base spans
            // x -10 to 10 at y -45.
            bubblePath.moveTo(0, -bitmapHeight / 2f);
            bubblePath.lineTo(-icon.getWidth() / 4f, -(bitmapHeight / 4f * 3f));
            bubblePath.lineTo(-boxWidth / 2f, -(bitmapHeight / 4f * 3f));
            bubblePath.lineTo(-boxWidth / 2f, -(bitmapHeight / 4f * 3f) - boxHeight);
            bubblePath.lineTo(boxWidth / 2f, -(bitmapHeight / 4f * 3f) - boxHeight);
            bubblePath.lineTo(boxWidth / 2f, -(bitmapHeight / 4f * 3f));
            bubblePath.lineTo(icon.getWidth() / 4f, -(bitmapHeight / 4f * 3f));
            bubblePath.close();

            bubbleBounds = new RectF();
            bubblePath.computeBounds(bubbleBounds, true);
        }

    }

    @Override
    public boolean onTouch(MotionEvent event, MapView mapView) {
        int pointers = event.getPointerCount();
        // Multi-touch events and overlays without an icon are never consumed.
        if (pointers != 1 || icon == null) return false;

        MercatorProjection projection = (MercatorProjection) mapView.projection;
        Point point = projection.geoToPoint(position, null);

        PointF pointRel = new PointF(event.getX(), event.getY());
        boolean tapped = false;

        if (selected && bubbleBounds != null) {
            bubbleBounds.offset(point.x, point.y);
            // The bubble is drawn rotated about the point, so the touch is rotated back before the test.
            float[] touch = {pointRel.x, pointRel.y};
            Matrix unrotate = new Matrix();
            unrotate.setRotate(mapView.camera.rotation, point.x, point.y);
            unrotate.mapPoints(touch);
            if (bubbleBounds.contains((int) touch[0], (int) touch[1])) {
                MapDragListener infoWindowClickListener = mapView.infoWindowClickListener;
                if (infoWindowClickListener != null) {
                    HaconMapComponent.MarkerListener listener = (HaconMapComponent.MarkerListener) infoWindowClickListener;
                    Location loc = listener.component.findLocationToOverlay(this);
                    // Nothing is reported when the component has no callback or finds no location
                    // for this overlay; tapped is still set.
                    if (listener.component.callback != null && loc != null)
                        listener.component.callback.onUpdated(new LocationItem(loc));
                }

                tapped = true;
            }

            bubbleBounds.offset(-point.x, -point.y);
        }

        // The rectangle covers the icon as placed by the anchor and is grown by touchSlop on each side. For example,
        // a 40x60 icon with slop 16 gives a 72x92 area.
        RectF rectF = new RectF(point.x - anchorX * icon.getWidth() - touchSlop, point.y - anchorY * icon.getHeight() - touchSlop, point.x + (1f - anchorX) * icon.getWidth() + touchSlop, point.y + (1f - anchorY) * icon.getHeight() + touchSlop);
        // A bubble tap returns false even where it also covers the icon; otherwise the touch is
        // consumed only inside the icon area.
        return !tapped && rectF.contains(pointRel.x, pointRel.y);
    }

    // No-op here, overridden by MarkerWithInfoOverlay
    public void setContent(MarkerInfoBox markerInfoBox) {
    }

    // No-op here, overridden by MarkerWithInfoOverlay
    public void setIcon(Bitmap bitmap) {
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
