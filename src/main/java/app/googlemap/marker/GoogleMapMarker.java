/*
 * Google Maps marker host that can be removed and exposes its Marker.
 */
package app.googlemap.marker;

import app.map.signet.MarkerInfoHost;

import com.google.android.gms.maps.model.Marker;

public interface GoogleMapMarker extends MarkerInfoHost {
    void remove();
    Marker getMarker();
}
