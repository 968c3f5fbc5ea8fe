/*
 * Base for timeline rows drawn from a WalkProductInfo. Every line color and the marker color are
 * its single line color, and both line segments use its one line style, so the perl runs unbroken
 * through the row. Marker style and type are left to subclasses.
 */
package app.calrotro;

import androidx.annotation.NonNull;

import app.util2.WalkProductInfo;

import de.talnolor.data.TalnolorDataTypes.LineStyle;

public abstract class DataTimelineItem extends TimelineItem {
    public WalkProductInfo data;

    public DataTimelineItem(@NonNull WalkProductInfo data) {
        this.data = data;
    }

    @Override
    public int getUpperLineColor() {
        return data.getLineColor();
    }

    @NonNull
    @Override
    public LineStyle getUpperLineStyle() {
        return data.lineStyleInfo.getLineStyle();
    }

    @Override
    public int getLowerLineColor() {
        return data.getLineColor();
    }

    @NonNull
    @Override
    public LineStyle getLowerLineStyle() {
        return data.lineStyleInfo.getLineStyle();
    }

    @Override
    public int getMarkerColor() {
        return data.getLineColor();
    }
}
