/*
 * Declares the map operations the app calls without knowing the concrete map view: marker layers,
 * single markers, tile overlays, camera limits, padding, listeners and conversion between GeoPoint
 * and screen pixels. Camera moves go through zoom with a MapOptions, whose zoom level starts at
 * 14.5 and whose other fields stay null until set. Bearing behaviour is picked with a
 * BearingUpdateMode value.
 */
package app.map.component;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.data.Mover;
import app.map.LiveMapMarker;
import app.map.MapMarker;
import app.map.MapType;
import app.map.TileOverlayConfig;
import app.map.layers.MapListener;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.signet.MarkerInfoHost;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.GeoRect;
import de.talnolor.data.Location;

import java.util.List;

/**
 * An interface that represents an "abstract" map view.
 */
public interface MapComponent {
    void addMapData(@NonNull AbstractMarkerLayer markerLayer);

    boolean hasMapData(AbstractMarkerLayer mapData);

    void removeMapData(@NonNull AbstractMarkerLayer layer);

    void setMyLocationEnabled(boolean myLocationEnabled);

    boolean isMapLoaded();

    void zoom(MapOptions mapOptions);

    void clear();

    void setInitialBoundingBox(GeoRect initialBoundingBox);

    MarkerInfoHost addMarker(MapMarker marker);

    /**
     * Overload for live markers; both addMarker forms hand back a MarkerInfoHost for the marker
     * just added.
     */
    MarkerInfoHost addMarker(LiveMapMarker marker);

    void removeMarker(Mover mover);

    void removeMarker(Location location);

    List<Location> getAddedLocations();

    void bringToFront();

    void updateLayer(TileOverlayConfig tileOverlayConfig);

    void addLayer(TileOverlayConfig tileOverlayConfig);

    void removeLayer(TileOverlayConfig tileOverlayConfig);

    void setPadding(int top, int start, int bottom, int end);

    void setAlternateMyLocationIcon(Bitmap bitmap, int resoureId);

    void setMaxZoomLevel(float zoom);

    void setMinZoomLevel(float zoom);

    void setMapMode(@NonNull MapType mapType);

    void setMapCallback(MapListener mapListener);

    /**
     * Counterpart to isMapLoaded for work that needs a ready map; when the Runnable runs is up to
     * each implementation.
     */
    void runWhenMapIsLoaded(Runnable r);

    void setInfoWindowEnabled(boolean enabled);

    boolean isInfoWindowEnabled();

    void setIndoorEnabled(boolean enabled);

    void setMaxBoundingBox(@NonNull GeoRect maxRect);

    float getZoomLevel();

    GeoRect getMaxBoundingBox();

    GeoRect getInitialBoundingBox();

    int getStatusCode();

    Point toPixels(GeoPoint p, Point offscreen);

    GeoPoint fromPixels(float x, float y);

    int getNumMapLines();

    Fragment getMapFragment();

    boolean isTiltEnabled();

    boolean isRotationEnabled();

    /**
     * REGULAR and ACTIVE_COMPASS are the two available modes, and the argument must not be null.
     */
    void setBearingUpdateMode(@NonNull BearingUpdateMode bearingUpdateMode);

    GeoPoint getCenter();

    void resetViewport();
}
