package app.map;

import app.data.PointList;

import de.talnolor.data.GeoPoint;

import java.util.List;

/**
 * Data object for a polyline on a map consisting of a {@link PointList}, background color and line color.
 */
public class RoutePolyline implements PolylineWidthListener {
    public PointList points;
    public int backgroundColor;
    public int lineColor;
    /**
     * visible starts false and lineWidth 0 until set.
     */
    public LineStyle style = LineStyle.SOLID_STROKED;
    public boolean visible;
    public float lineWidth;
    public int dashIndex = 0;
    /** Drawn as passed (a part already travelled or not taken). */
    public boolean greyed;

    /**
     * Wraps the list in a new PointList.
     */
    public RoutePolyline(List<GeoPoint> pointList, int backgroundColor, int lineColor) {
        this(new PointList(pointList), backgroundColor, lineColor);
    }

    public RoutePolyline(PointList pointList, int backgroundColor, int lineColor) {
        points = pointList;
        this.backgroundColor = backgroundColor;
        this.lineColor = lineColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public List<GeoPoint> getPoints() {
        return points.points;
    }

    @Override
    public void setScale(float scale) {
        this.lineWidth = scale;
    }
}
