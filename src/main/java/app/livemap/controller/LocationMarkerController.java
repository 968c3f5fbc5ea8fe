/*
 * Keeps at most one selected location marker and one start-position marker on a map component.
 * showLocation replaces the selected marker: it deselects and removes the previous one, then adds
 * a scaled icon marker marked as selected, unless the new location was a current position.
 * updateStartMarker creates the start marker on the first non-null point, moves it on later points
 * and removes it on null. Both removals go by the Location object kept next to each marker.
 */
package app.livemap.controller;

import android.content.Context;
import android.graphics.Bitmap;

import app.map.MapMarker;
import app.map.MarkerAnchor;
import app.map.component.MapComponent;
import app.map.signet.MarkerInfoHost;
import app.util2.DrawableUtils;
import app.util2.LocationIconProvider;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

public class LocationMarkerController {
    public MarkerInfoHost startMarker;
    public MarkerInfoHost locationMarker;
    public Context context;
    public MapComponent mapView;
    public Location footwalkLocation;
    public Location location;
    /**
     * Pixel size read once from the default marker diameter resource; every selected-location icon
     * is scaled to it.
     */
    public final int markerDiameter;
    public MarkerInfoHost selectedMarker;

    public LocationMarkerController(Context context, MapComponent mapView) {
        super();
        this.context = context;
        this.mapView = mapView;
        markerDiameter = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_default_diameter);
    }

    /**
     * Displays the given location at the map or removes it if passed location is null
     */
    public MarkerInfoHost showLocation(Location location) {
        // Removal is keyed by the stored location, so this.location must stay the exact object the
        // marker was added with.
        if (this.selectedMarker != null) {
            this.selectedMarker.setMarkerSelected(false, context);
            mapView.removeMarker(this.location);
            this.selectedMarker = null;
            this.location = null;
            this.locationMarker = null;
        }
        // A null location, or one that was the current position, leaves no selected marker, and
        // the method then returns null.
        if (location != null && !location.getWasCurrentPosition()) {
            android.graphics.drawable.Drawable mapIcon = new LocationIconProvider(context, location)
                    .getMapIcon();
            Bitmap scaledBitmap = DrawableUtils.scaleBitmap(context, DrawableUtils.toBitmap(mapIcon),
                    markerDiameter);
            MapMarker marker = new MapMarker(location, 0, MarkerAnchor.NORMAL, scaledBitmap);
            MarkerInfoHost m = mapView.addMarker(marker);
            m.setMarkerSelected(true, context);
            this.selectedMarker = m;
            this.location = location;
        }
        return this.selectedMarker;
    }

    public boolean hasLocation() {
        return location != null;
    }

    /**
     * Displays the current location marker at the map or removes it if the arg is null
     */
    public void updateStartMarker(GeoPoint location) {
        if (location != null) {
            if (startMarker == null) {
                int pixelSize = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_start_marker_diameter);
                // A placeholder Location carries the start point so the marker can be added and
                // later removed by it; coordinates go in longitude first, as E6 integers.
                footwalkLocation = new Location("CURRENT_FOOTWALK_SECTION_DUMMY_LOCATION", location.getLongitudeE6(), location.getLatitudeE6());
                footwalkLocation.setType(99);
                MapMarker mapMarker = new MapMarker(footwalkLocation, 0, MarkerAnchor.NORMAL, DrawableUtils.decodeScaledBitmap(context, R.drawable.haf_prod_marker, pixelSize));
                startMarker = mapView.addMarker(mapMarker);
            } else {
                // Later points only move the existing marker, so footwalkLocation keeps the
                // coordinates of the first point.
                startMarker.setMarkerPosition(location);
            }
        } else if (startMarker != null) {
            mapView.removeMarker(footwalkLocation);
            footwalkLocation = null;
            startMarker = null;
        }
    }
}
