/*
 * Keeps a Google Maps marker's settings in plain fields so they hold before the Marker exists and
 * after it is removed. Each setter writes its field and, when marker is non-null, pushes the value
 * to the live Marker. Most getters read the live Marker if there is one and the field otherwise.
 * addToMap builds the icon descriptor from the stored bitmap or resource and creates the Marker
 * once from those values. remove drops the Marker, so the getters fall back to the fields again.
 */
package app.googlemap.marker;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import app.util2.DrawableUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.talnolor.data.GeoPoint;
import de.talnolor.googlemap.component.GoogleMapComponent;

public abstract class BaseMarker implements GoogleMapMarker {
    /** Google-Marker */
    public Marker marker;
    /** Alpha-Wert */
    public float alpha = 1.0f;
    /** Rotation-Wert */
    public float rotation = 0.0f;
    /** Titel */
    public String title = null;
    /** draggable */
    public boolean draggable = false;
    /** Flat */
    public boolean flat = true;
    /** Anchor - X */
    public float anchorX = 0.5f;
    /** Anchor - Y */
    public float anchorY = 0.5f;
    /** Icon Resource */
    public int iconResource = 0;
    /** Icon Bitmap */
    public Bitmap icon;
    /** Icon Descriptor */
    public BitmapDescriptor iconDescriptor = null;
    /** Info anchor - X */
    public float infoAnchorX = 0.5f;
    /** Info anchor - Y */
    public float infoAnchorY = 0.0f;
    /** Position */
    public GeoPoint position;
    /** Sichtbar? */
    public boolean visible = true;
    /** Selektiert? */
    public boolean selected;
    /** Tappable */
    public boolean tappable;
    /** MIN_ICON level */
    public int minIconLevel = 1;
    /** Z-Index */
    public float zIndex = 0.0f;
    /** Google Map */
    public final GoogleMapComponent mapComponent;

    /**
     * A non-null marker passed here becomes the live marker, so addToMap will not create a second
     * one. position must be non-null before addToMap, which reads its coordinates.
     */
    public BaseMarker(BitmapDescriptor iconDescriptor, Marker marker, GoogleMapComponent mapFragment,
                      GeoPoint position, String title, boolean visible) {

        this.title = title;
        this.position = position;
        this.iconDescriptor = iconDescriptor;
        this.mapComponent = mapFragment;
        this.visible = visible;
        this.marker = marker;
    }

    @Override
    public void remove() {
        selected = false;
        if (this.marker != null)
            this.marker.remove();
        // Clearing marker after removal makes the getters return the stored fields, and a later
        // addToMap builds a fresh Marker from them.
        this.marker = null;
    }

    @Override
    public void setMarkerDraggable(boolean draggable) {
        this.draggable = draggable;
        if (marker != null)
            marker.setDraggable(draggable);
    }

    /**
     * The live marker's value wins over the stored field. The rotation, title, z-index, draggable,
     * flat and visible getters below work the same way.
     */
    public float getAlpha() {
        if (marker == null)
            return alpha;
        else
            return marker.getAlpha();
    }

    /**
     * @return Google-Marker
     */
    @Override
    public Marker getMarker() {
        return marker;
    }

    @Override
    public abstract app.map.MapMarker getLayer();

    public float getRotation() {
        if (marker == null)
            return rotation;
        else
            return marker.getRotation();
    }

    public String getTitle() {
        if (marker == null)
            return title;
        else
            return marker.getTitle();
    }

    public float getZIndex() {
        if (marker == null)
            return zIndex;
        else
            return marker.getZIndex();
    }

    public boolean isDraggable() {
        if (marker == null)
            return draggable;
        else
            return marker.isDraggable();
    }

    public boolean isFlat() {
        if (marker == null)
            return flat;
        else
            return marker.isFlat();
    }

    public boolean isVisible() {
        if (marker == null)
            return this.visible;
        else
            return marker.isVisible();
    }

    @Override
    public void setMarkerImage(Bitmap bmp) {
        // Clearing the resource and the cached descriptor leaves the bitmap as the only icon
        // source, so a later addToMap rebuilds the descriptor from it.
        this.iconResource = 0;
        this.iconDescriptor = null;
        this.icon = bmp;
        if (marker != null) {
            this.iconDescriptor = BitmapDescriptorFactory.fromBitmap(icon);
            marker.setIcon(this.iconDescriptor);
            marker.setAnchor(anchorX, anchorY);
        }
    }

    @Override
    public void setMarkerBitmap(Bitmap bmp) {
        //not implemented
    }

    @Override
    public void setSelected(boolean selected) {
        this.tappable = selected;
    }

    public void setAnchor(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;

        if (this.marker != null) {
            this.marker.setAnchor(x, y);
        }
    }

    public void setIconResource(int resId) {
        this.icon = null;
        this.iconDescriptor = null;
        // The resource becomes the only icon source. With no live marker, the drawable is resolved
        // later in addToMap through the map component's context.
        this.iconResource = resId;

        if (this.marker != null) {
            // The drawable is converted to a Bitmap through DrawableUtils before a descriptor can
            // be made from it.
            this.iconDescriptor = BitmapDescriptorFactory.fromBitmap(DrawableUtils.toBitmap(ContextCompat.getDrawable(mapComponent.getContext(), resId)));
            this.marker.setIcon(this.iconDescriptor);
            marker.setAnchor(anchorX, anchorY);
        }
    }

    @Override
    public void setMarkerRotation(float rotation) {
        this.rotation = rotation;
        if (marker != null)
            marker.setRotation(rotation);
    }

    @Override
    public void setMarkerPosition(GeoPoint point) {
        this.position = point;
        if (this.marker != null) {
            // point is dereferenced only when a marker exists. The field is updated either way.
            this.marker.setPosition(new LatLng(point.getLatitude(), point.getLongitude()));
        }
    }

    @Override
    public void setMarkerVisible(boolean visible) {
        this.visible = visible;
        if (marker != null)
            marker.setVisible(visible);
    }

    @Override
    public void setMarkerZIndex(float zIndex) {
        this.zIndex = zIndex;
        if (marker != null)
            marker.setZIndex(zIndex);
    }

    @Override
    public void setMarkerSelected(boolean selected, Context context) {
        this.selected = selected;
    }

    public void addToMap(GoogleMap googleMap) {
        // The icon bitmap takes precedence over iconResource. An existing descriptor, such as the
        // one from the constructor, is reused without rebuilding.
        if (icon != null && iconDescriptor == null) {
            iconDescriptor = BitmapDescriptorFactory.fromBitmap(icon);
        } else if (iconResource != 0 && iconDescriptor == null) {
            iconDescriptor = BitmapDescriptorFactory.fromBitmap(DrawableUtils.toBitmap(ContextCompat.getDrawable(mapComponent.getContext(), iconResource)));
        }

        // Creating only when marker is null makes repeated calls harmless. With marker still null,
        // the getters in these options return the stored fields.
        if (this.marker == null) {
            this.marker = googleMap.addMarker(new MarkerOptions()
                    .alpha(this.getAlpha())
                    .anchor(this.anchorX, this.anchorY)
                    .draggable(this.isDraggable())
                    .flat(this.isFlat())
                    .icon(this.iconDescriptor)
                    .infoWindowAnchor(this.infoAnchorX, this.infoAnchorY)
                    .position(new LatLng(this.position.getLatitude(), this.position.getLongitude()))
                    .rotation(this.getRotation())
                    .title(this.getTitle())
                    .zIndex(this.zIndex)
                    .visible(this.isVisible())
            );
        }
    }
}
