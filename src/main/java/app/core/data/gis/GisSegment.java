package app.core.data.gis;

import app.core.data.wrap.StopEntryImpl;

import de.talnolor.data.TalnolorDataTypes;

/**
 * One segment of a GIS route (a walk's or drive's directions): its icon (the entry's code), two
 * lines of text (name and description), the range of the route's polyline points it covers, its
 * distance (-1 when not known) and the direction it heads in.
 */
public class GisSegment extends StopEntryImpl {

    public final int startIndex;
    public final int endIndex;
    public final TalnolorDataTypes.GisOrientation orientation;

    public GisSegment(String icon, String text1, String text2, int startIndex, int endIndex, int distance,
                      TalnolorDataTypes.GisOrientation orientation) {
        super(icon, null, text1, 0, distance, 0, text2);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.orientation = orientation;
    }

    @Override
    public int getPolylineStartIndex() {
        return startIndex;
    }

    @Override
    public int getPolylineEndIndex() {
        return endIndex;
    }
}
