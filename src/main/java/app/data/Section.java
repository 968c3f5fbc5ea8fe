/*
 * A stretch of map line: its geo points, a line style and an optional index-to-location map that
 * stays null until it is set from outside.
 */
package app.data;

import app.wrap.DefaultLineStyleInfo;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import java.util.List;
import java.util.Map;

public class Section {
    public final List<GeoPoint> points;
    public Map<Integer, Location> locations;
    public LineStyleInfo style;

    public Section(List<GeoPoint> points, LineStyleInfo style) {
        this.points = points;
        this.style = style;
    }

    /**
     * part must be non-null; its line style is copied into a DefaultLineStyleInfo.
     */
    public Section(List<GeoPoint> points, ConnectionPart part) {
        this.points = points;
        this.style = new DefaultLineStyleInfo(part.getLineStyle());
    }

    public Location getLocation(int index) {
        // Gives null for a null map or an index outside 0 to size-1: with three entries, both 3
        // and -1 give null.
        return locations != null && locations.size() > index && index >= 0 ? locations.get(index) : null;
    }

    public List<GeoPoint> getPoints() {
        return points;
    }
}
