package app.map;

import android.graphics.Bitmap;

import de.talnolor.data.Location;

public class MapMarker {

    public Location location;
    public MarkerAnchor anchor;
    public Bitmap icon;
    public String title;
    public int drawOrder = 1000;

    /**
     * Controls rendering of the marker.
     */
    public int type;

    /**
     * Changed zIndex values should be passed through {@link #setZIndex(float)}, which adds the base offset.
     */
    public float zIndex = 1000 + 9;

    /**
     * Creates a new marker for a specific location. The marker title defaults to the location name.
     *
     * @param location the geolocation associated with this marker
     * @param type     the marker type
     * @param anchor   the anchor position of the marker
     * @param icon     an optional icon
     */
    public MapMarker(Location location, int type, MarkerAnchor anchor, Bitmap icon) {
        this.location = location;
        this.type = type;
        this.anchor = anchor;
        this.icon = icon;
        // Replaces the initial 1009 with the location's z-index plus 1009, e.g. 5 becomes 1014.
        setZIndex(location.getZIndex());
    }

    public Location getLocation() {
        return location;
    }

    public String getTitle() {
        // Falls back to the location name while no title is set.
        return title != null ? title : location.getName();
    }

    public MarkerAnchor getAnchor() {
        return anchor;
    }

    public float getZIndex() {
        return zIndex;
    }

    /**
     * Always adds 1009, so passing getZIndex() back in adds the offset twice: 5 becomes 1014, then
     * 2023.
     */
    public MapMarker setZIndex(float zIndex) {
        this.zIndex = zIndex + 1009;
        return this;
    }
}
