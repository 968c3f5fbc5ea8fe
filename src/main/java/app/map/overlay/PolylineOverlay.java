package app.map.overlay;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;

import app.map.gesture.MapProjection;
import app.map.gesture.MercatorProjection;

import app.map.LineStyle;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

import java.util.List;

/**
 * Draws a path onto the map display by connecting a set of points.
 */
public class PolylineOverlay extends MapOverlay {

    /**
     * Path reused on every draw; it is rewound rather than reallocated.
     */
    public Path path;

    public List<GeoPoint> points;

    public float strokeWidth;
    public int color;

    public Paint paint;
    public float borderWidth;
    public int borderColor;
    public Paint borderPaint;

    /**
     * Scratch points reused on every draw. screenPoint carries each vertex into the next iteration
     * as that segment's start.
     */
    public Point previousPoint = new Point();

    public Point screenPoint = new Point();
    public Point clipPoint = new Point();
    public Point lastPoint = new Point();

    /**
     * Creates a new {@link PolylineOverlay} instance with the specified {@link GeoPoint}s,
     * stroke width and color and a border with the given width and color.
     *
     * @param geoPoints   The GeoPoints of the polyline.
     * @param strokeWidth The width of the polyline in pixels.
     * @param color       The color of the polyline.
     * @param borderWidth The width of the border in pixels
     * @param borderColor The color of the border.
     */
    public PolylineOverlay(List<GeoPoint> geoPoints, float strokeWidth, int color, float borderWidth, int borderColor) {
        points = geoPoints;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        initPaints();
    }

    /**
     * Applies {@link LineStyle} to a Paint. This currently only includes DashPathEffects and Cap.
     *
     * @param lineStyle LineStyle to apply to the Paint; null is treated as {@link LineStyle#SOLID_STROKED}.
     */
    public void applyLineStyle(LineStyle lineStyle) {

        if (lineStyle == null) {
            lineStyle = LineStyle.SOLID_STROKED;
        }

        // Requires initPaints to have run. The dash intervals use strokeWidth at call time and are
        // not updated if it changes later.
        switch (lineStyle) {
            case SOLID_STROKED:
                // no dash effect
                paint.setPathEffect(null);
                paint.setStrokeCap(Paint.Cap.BUTT);
                break;

            case DOTTED:
                // A near-zero dash with a round cap draws a dot as wide as strokeWidth; with
                // strokeWidth 4 the dots repeat every 8.1 px.
                paint.setPathEffect(new DashPathEffect(new float[]{0.1f, strokeWidth * 2}, 1));
                paint.setStrokeCap(Paint.Cap.ROUND);
                break;

            case DOTTED_STROKED:
                // Square caps extend each dash by strokeWidth/2 at both ends, so strokeWidth 4
                // gives intervals of 4 on and 12 off that render as 8 on and 8 off.
                paint.setPathEffect(new DashPathEffect(new float[]{strokeWidth, strokeWidth * 3}, 1));
                paint.setStrokeCap(Paint.Cap.SQUARE);
                break;
        }
    }

    /**
     * Final because the constructor calls it. borderPaint stays null when borderWidth is not
     * positive, and draw checks for that.
     */
    public final void initPaints() {
        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(false);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        if (borderWidth > 0) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(false);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Moves the end point t of the segment s-t onto the border of the given bounds.
     * Returns whether such a crossing point was found; t is then set to it.
     */
    public final boolean clipSegment(Point t, Point s, int xmin, int ymin, int xmax, int ymax) {

        // Works relative to s: t and the bounds are shifted so s is the origin, and a crossing on
        // the vertical border x = b lies at y = b * ty / tx. t is changed in place even when false
        // is returned.
        t.offset(-s.x, -s.y);
        float tx = t.x;
        float ty = t.y;

        xmin -= s.x;
        xmax -= s.x;
        ymin -= s.y;
        ymax -= s.y;

        boolean changedEndpoint = false;

        int tex, tey;
        if (tx < xmin) {
            tex = xmin;
            tey = (int) (tex * ty / tx);
            changedEndpoint = true;
        } else if (tx > xmax) {
            tex = xmax;
            tey = (int) (tex * ty / tx);
            changedEndpoint = true;
        } else {
            tex = 0;
            tey = 0;
        }

        float minX = Math.min(tx, 0);
        float maxX = Math.max(tx, 0);
        float minY = Math.min(ty, 0);
        float maxY = Math.max(ty, 0);

        // The crossing must lie within the border's extent and strictly between s and t; otherwise
        // it lies on the line's extension.
        if (changedEndpoint && tey >= ymin && tey <= ymax && tex > minX && tex < maxX && tey > minY && tey < maxY) {
            t.set(tex, tey);
            t.offset(s.x, s.y);
            return true;
        }

        // No valid crossing on a vertical border, so the horizontal borders are tried the same
        // way.
        changedEndpoint = false;

        if (ty < ymin) {
            tey = ymin;
            tex = (int) (tey * tx / ty);
            changedEndpoint = true;
        } else if (ty > ymax) {
            tey = ymax;
            tex = (int) (tey * tx / ty);
            changedEndpoint = true;
        }

        if (changedEndpoint && tex >= xmin && tex <= xmax && tex > minX && tex < maxX && tey > minY && tey < maxY) {
            t.set(tex, tey);
            t.offset(s.x, s.y);
            return true;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Nothing is drawn in the shadow pass or for fewer than two points.
        if (shadow || points.size() < 2) {
            return;
        }

        MapProjection projection = mapView.projection;

        path.rewind();
        // After rewind the path's current point is (0,0), so skipping moveTo for a segment that
        // starts there still draws from the right place.
        lastPoint.set(0, 0);

        // The clip area extends two canvas sizes past each edge. A 1080x1920 canvas gives x from
        // -2160 to 3240 and y from -3840 to 5760.
        int cw = canvas.getWidth() * 2;
        int ch = canvas.getHeight() * 2;
        Rect clip = new Region(-cw, -ch, canvas.getWidth() + cw, canvas.getHeight() + ch).getBounds();

        GeoPoint gpt1 = points.get(0);
        MercatorProjection mercatorProjection = (MercatorProjection) projection;
        mercatorProjection.geoToPoint(gpt1, screenPoint);
        boolean pt1inside = clip.contains(screenPoint.x, screenPoint.y);

        for (int i = 0; i < points.size() - 1; i++) {
            previousPoint.set(screenPoint.x, screenPoint.y);
            GeoPoint gpt2 = points.get(i + 1);
            mercatorProjection.geoToPoint(gpt2, screenPoint);
            boolean pt2inside = clip.contains(screenPoint.x, screenPoint.y);

            // clipSegment rewrites its first argument, so a copy of the previous vertex is clipped
            // toward the current one.
            clipPoint.set(previousPoint.x, previousPoint.y);
            boolean clipped = clipSegment(clipPoint, screenPoint, clip.left, clip.top, clip.right,
                    clip.bottom);

            // A segment is drawn if either end is inside or it crosses the clip area; ends that
            // lie outside are pulled onto the border.
            if (pt1inside || pt2inside || clipped) {
                if (!pt1inside) {
                    previousPoint.set(clipPoint.x, clipPoint.y);
                }
                if (!pt2inside) {
                    clipSegment(screenPoint, previousPoint, clip.left, clip.top,
                            clip.right, clip.bottom);
                }

                // A new contour starts only when this segment does not continue from where the
                // last drawn one ended, which happens after skipped segments.
                if (!previousPoint.equals(lastPoint)) {
                    path.moveTo(previousPoint.x, previousPoint.y);
                }

                path.lineTo(screenPoint.x, screenPoint.y);

                lastPoint.set(screenPoint.x, screenPoint.y);
                if (!pt2inside) {
                    mercatorProjection.geoToPoint(gpt2, screenPoint);
                }
            }
            // The inside state of the unclipped vertex carries over to the next segment.
            pt1inside = pt2inside;
        }

        // The border is drawn first so the line covers it.
        if (borderPaint != null) {
            canvas.drawPath(path, borderPaint);
        }

        canvas.drawPath(path, paint);
    }
}
