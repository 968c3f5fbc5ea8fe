package app.map;

import app.data.PointList;

import de.talnolor.data.GeoPoint;

import java.util.List;

/**
 * Data object for a polyline on a map consisting of a {@link PointList}, color and width.
 */
public class RoutePolyline implements PolylineWidthListener {
    public PointList points;
    public int color;
    public int lineColor;
    /**
     * visible starts false and alpha 0 until set.
     */
    public LineStyle style = LineStyle.SOLID_STROKED;
    public boolean visible;
    public float alpha;
    public int dashIndex = 0;
    /** Drawn as passed (a part already travelled or not taken). */
    public boolean greyed;

    /**
     * Wraps the list in a new PointList.
     */
    public RoutePolyline(List<GeoPoint> pointList, int color, int lineColor) {
        this(new PointList(pointList), color, lineColor);
    }

    public RoutePolyline(PointList pointList, int color, int lineColor) {
        points = pointList;
        this.color = color;
        this.lineColor = lineColor;
    }

    public int getColor() {
        return color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public List<GeoPoint> getPoints() {
        return points.points;
    }

    @Override
    public void setScale(float scale) {
        this.alpha = scale;
    }
}
