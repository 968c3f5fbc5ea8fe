package app.map.marker;

import android.content.Context;
import android.graphics.Bitmap;

import app.map.LiveMapMarker;
import app.map.MapMarker;
import app.map.signet.MarkerInfoHost;
import app.map.overlay.InfoWindowOverlay;
import app.map.overlay.MapOverlay;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.component.HaconMapComponent;
import de.talnolor.haconmap.view.MapView;

import java.util.Objects;

/**
 * Base class for map markers that are drawn through an {@link InfoWindowOverlay}:
 *
 * <ul>
 * <li>set marker icon/bitmap</li>
 * <li>position (latitude, longitude) on the map</li>
 * <li>anchor (by default in the middle)</li>
 * <li>selected state</li>
 * <li>set zIndex/scale of the marker overlay</li>
 * </ul>
 */

public abstract class AbstractMarker implements OverlayHolder, MarkerInfoHost {
    public final HaconMapComponent mapComponent;

    public String title = null;
    public boolean draggable;

    public GeoPoint position;
    /**
     * Anchor fractions of the icon size; 0.5 and 0.5 centre it on the position.
     */
    public float anchorX = 0.5f;
    public float anchorY = 0.5f;

    public Bitmap icon = null;
    public boolean selected;

    public InfoWindowOverlay overlay;
    public int zOrder = 1;
    /**
     * The zIndex that setMarkerZIndex applies to the overlay.
     */
    public float zIndex = 0f;

    public AbstractMarker(Context ctx, Bitmap icon, final HaconMapComponent mapComponent, GeoPoint geoPoint, String text, boolean draggable) {
        this.icon = icon;
        this.mapComponent = mapComponent;
        this.title = text;
        this.position = geoPoint;
    }

    public void addToView(Context ctx, MapView mapView) {
        // A marker holds at most one overlay. Later calls do nothing until clearOverlay has run.
        if (overlay == null) {
            InfoWindowOverlay overlay = this.overlay;
            // The local overlay is null here, so position, title and zIndex come from the marker's
            // fields.
            this.overlay = new InfoWindowOverlay(ctx, (overlay == null ? position : overlay.position), (overlay == null ? title : overlay.text), icon);
            this.overlay.setAnchor(anchorX, anchorY);
            this.overlay.zIndex = (overlay == null ? zIndex : overlay.zIndex);
            // clearOverlay only drops this marker's reference and leaves this list untouched.
            mapView.overlayManager.overlays.add(this.overlay);
        }
    }

    @Override
    public void clearOverlay() {
        if (overlay != null) {
            Objects.requireNonNull(overlay);
        }
        this.overlay = null;
    }

    /**
     * @param selected - is marker selected
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return - marker related overlay
     */
    @Override
    public MapOverlay getOverlay() {
        return overlay;
    }

    /**
     * Replace current marker image with specific bitmap {@see Bitmap}
     *
     * @param bitmap - bitmap image
     */
    @Override
    public void setMarkerImage(Bitmap bitmap) {
        // Setters write the marker's field first, so an overlay created later by addToView picks
        // up the value.
        this.icon = bitmap;
        if (overlay != null) {
            overlay.icon = bitmap;
        }
        // The map is invalidated even when no overlay is attached.
        mapComponent.invalidate();
    }

    /**
     * Set marker position
     *
     * @param geoPoint - current location
     **/
    @Override
    public void setMarkerPosition(GeoPoint geoPoint) {
        this.position = geoPoint;
        if (overlay != null) {
            this.overlay.position = geoPoint;
            // The info box content is refreshed on every move.
            overlay.setContent(getInfoBox());
        }

        mapComponent.invalidate();
    }

    public void setAnchor(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
        if (overlay != null) {
            overlay.setAnchor(anchorX, anchorY);
        }
        mapComponent.invalidate();
    }

    @Override
    public void setMarkerVisible(boolean visible) {
        if (overlay != null) {
            // Visibility is not stored on the marker, so it applies only to the current overlay.
            overlay.visible = visible;
        }
        mapComponent.invalidate();
    }

    @Override
    public void setMarkerRotation(float rotation) {
        if (overlay != null) {
            overlay.rotation = rotation;
        }
        mapComponent.invalidate();
    }

    /**
     * @param zIndex - default marker zIndex
     */
    @Override
    public void setMarkerZIndex(float zIndex) {
        this.zIndex = zIndex;
        if (overlay != null) {
            overlay.zIndex = zIndex;
        }
        mapComponent.invalidate();
    }

    @Override
    public void setMarkerSelected(boolean on, Context ctx) {
        // The base class only stores the flag. Subclasses also change the icon and zIndex.
        this.selected = on;
    }

    @Override
    public void setMarkerBitmap(Bitmap icon2) {
        //should be overwritten
    }

    @Override
    public void setMarkerDraggable(boolean draggable) {
    }

    @Override
    public abstract LiveMapMarker getMapData();

    @Override
    public abstract MapMarker getLayer();
}
