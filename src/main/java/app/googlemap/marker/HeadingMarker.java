package app.googlemap.marker;

import android.content.Context;
import android.graphics.Bitmap;

import app.hci.HciUtils;
import app.map.LiveMapMarker;
import app.map.signet.MarkerInfoBox;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.talnolor.data.GeoPoint;
import de.talnolor.googlemap.component.GoogleMapComponent;

/**
 * A marker pair with an optional info box: the inherited marker shows the source bitmap, headingMarker
 * shows the directed icon just below it, and shadowMarker carries the rendered MarkerInfoBox.
 */
public class HeadingMarker extends BaseMarker {
    /** Marker mit dem gerichteten Icon */
    public Marker headingMarker;
    /** Marker der Info-Box */
    public Marker shadowMarker;
    /** {@link MarkerInfoBox} bitmap-Renderer */
    public MarkerInfoBox infoBox;
    /** Original-Icon */
    public Bitmap iconBitmap;
    /** Icon-Descriptor des gerichteten Markers */
    public BitmapDescriptor headingIconDescriptor;
    /** Z-Index im nicht-selektierten Zustand */
    public float baseZIndex;
    /** Z-Index im selektierten Zustand */
    public float selectedZIndex;
    /** cancellation flag */
    public volatile Boolean cancelled = Boolean.FALSE;
    /** lock guarding cancelled and shadowMarker */
    private final Object cancelLock = new Object();
    /** Quell-Marker */
    public final LiveMapMarker source;

    /**
     * Initialises a new HeadingMarker.
     * @param src Map-Marker
     * @param srcBitmap Icon-Bitmap
     * @param headingMarker gerichteter Marker
     * @param headingBitmap Icon-Bitmap des gerichteten Markers
     * @param shadowMarker Schatten-Marker
     * @param mapFragment Google Map
     */
    public HeadingMarker(LiveMapMarker src, Bitmap srcBitmap, Marker headingMarker,
                         Bitmap headingBitmap, Marker shadowMarker, GoogleMapComponent mapFragment) {
        // The start position is the source's position at construction time; later moves go through
        // setMarkerPosition.
        super(BitmapDescriptorFactory.fromBitmap(srcBitmap),
                null, mapFragment, src.getSource().moveTo(System.currentTimeMillis(), null, true),
                src.getSource().getName(), true);
        // Quell-Marker
        this.source = src;

        // Marker
        this.iconBitmap = headingBitmap;
        this.headingIconDescriptor = BitmapDescriptorFactory.fromBitmap(headingBitmap);
        // Sets both the base and the selected z-index; no Google marker exists yet, so only the
        // field is stored.
        this.setMarkerZIndex(src.getZIndex());
    }

    @Override
    public void remove() {
        // The base marker is removed first (which also clears selected); the other two markers are
        // removed and nulled so addToMap can create them again.
        super.remove();

        if (headingMarker != null)
            headingMarker.remove();
        headingMarker = null;

        if (shadowMarker != null)
            shadowMarker.remove();
        shadowMarker = null;
    }

    /**
     * Only headingMarker takes the heading. The base and shadow markers get the map bearing expressed in
     * (-360, 0]: a bearing of 30 gives -(330) % 360 = -330, the same angle as 30, because Java's %
     * keeps the sign of the dividend.
     */
    @Override
    public void setMarkerRotation(float heading) {
        // handcrafted bearing / rotation
        super.setMarkerRotation(-(360 - mapComponent.getBearing()) % 360);
        if (headingMarker != null)
            headingMarker.setRotation(heading);
        if (shadowMarker != null)
            shadowMarker.setRotation(-(360 - mapComponent.getBearing()) % 360);
    }

    /**
     * Sets the &quot;logical&quot; Z-Index of the marker pair
     * @param z Z-Index
     */
    public final void applyZIndex(float z) {
        this.zIndex = z;
        if (marker != null)
            marker.setZIndex(z);
        if (headingMarker != null)
            headingMarker.setZIndex(this.getZIndex() - 1/2560f);
        if (shadowMarker != null)
            shadowMarker.setZIndex(this.getZIndex());
    }

    @Override
    public LiveMapMarker getMapData() {
        return source;
    }

    /**
     * Falls back to the inherited rotation field until headingMarker exists.
     */
    @Override
    public float getRotation() {
        // Dieser Wert ist nicht relativ zur Kartenrotation
        if (headingMarker == null)
            return this.rotation;
        else
            return headingMarker.getRotation();
    }

    /**
     * sets this marker cancelled
     */
    public void cancel() {
        // After this, setMarkerPosition still moves the base marker but no longer updates headingMarker
        // or the info box.
        synchronized (cancelLock) {
            cancelled = true;
            if (shadowMarker != null)
                shadowMarker.remove();
            shadowMarker = null;
        }
    }


    @Override
    public MarkerInfoBox getInfoBox() {
        return infoBox;
    }

    @Override
    public void addToMap(GoogleMap googleMap) {
        super.addToMap(googleMap);
        // The base icon always stays unrotated; only headingMarker carries the heading.
        if (marker != null)
            marker.setRotation(0);
        // headingMarker is created only once; its rotation comes from the rotation field because headingMarker
        // is still null here.
        if (this.headingMarker == null) {
            this.headingMarker = googleMap.addMarker(new MarkerOptions()
                .alpha(this.getAlpha())
                .anchor(this.anchorX, this.anchorY)
                .draggable(this.isDraggable())
                .flat(this.isFlat())
                .icon(this.headingIconDescriptor)
                .infoWindowAnchor(this.infoAnchorX, this.infoAnchorY)
                .position(new LatLng(this.position.getLatitude(), this.position.getLongitude()))
                .rotation(this.getRotation())
                .title(this.getTitle())
                .zIndex(this.getZIndex() - 1/2560f)
                .visible(this.isVisible())
            );
        }
    }

    @Override
    public void setMarkerPosition(GeoPoint point) {
        // The base marker moves even after cancel(); the check below only guards headingMarker and the
        // info box.
        super.setMarkerPosition(point);
        synchronized (cancelLock) {
            if (cancelled)
                return;
        if (this.headingMarker != null) {
            this.headingMarker.setPosition(new LatLng(point.getLatitude(), point.getLongitude()));
        }

        if (infoBox != null) {
            final MarkerInfoBox bitmapRenderer = infoBox;
            // The anchor depends on the heading relative to the map bearing, shifted by 45
            // degrees. A negative y anchor lies above the bitmap, so the box is drawn below the
            // point; for example, an offset of 40 with a box height of 20 gives -2.
            float anchorY = -(float) bitmapRenderer.getRadialOffset(getRotation() - mapComponent.getBearing() + 45) / bitmapRenderer.getBoxHeight();
            // Created on the first update with renderBitmap(true); later updates reuse the marker
            // and render with false. A null bitmap or a missing map leaves creation to the next
            // update.
            if (shadowMarker == null) {
                GoogleMap googleMap = mapComponent.getGoogleMap();
                Bitmap bmp = bitmapRenderer.renderBitmap(true);
                if (bmp != null && googleMap != null) {
                    shadowMarker = googleMap.addMarker(new MarkerOptions()
                        .alpha(this.getAlpha())
                        .anchor(0.5f, anchorY)
                        .draggable(this.isDraggable())
                        .flat(this.isFlat())
                        .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                        .infoWindowAnchor(this.infoAnchorX, this.infoAnchorY)
                        .position(new LatLng(point.getLatitude(), point.getLongitude()))
                        .rotation(-(360 - mapComponent.getBearing()) % 360)
                        .title(this.getTitle())
                        .zIndex(this.getZIndex())
                        .visible(this.isVisible())
                    );
                }
            } else {
                shadowMarker.setPosition(new LatLng(point.getLatitude(), point.getLongitude()));
                shadowMarker.setAnchor(0.5f, anchorY);
                Bitmap bmp = bitmapRenderer.renderBitmap(false);
                if (bmp != null) {
                    shadowMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
                }
            }
        }

        // Drops the box once the info box is gone or its bounds are empty; it is rebuilt on a
        // later update if needed.
        if (shadowMarker != null && (infoBox == null || infoBox.isBoundsEmpty())) {
            shadowMarker.remove();
            shadowMarker = null;
        }
        }
    }

    @Override
    public void setMarkerIcon(int flags, Context context) {
        MarkerInfoBox infoBox = this.infoBox;

        // Flags of 0 drop the info box. Otherwise an existing box is reused and only its flags
        // change.
        if (flags == 0)
            infoBox = null;
        else {
            if (infoBox == null) {
                infoBox = new MarkerInfoBox(this, context);
            }
            infoBox.flags = flags;
        }

        this.infoBox = infoBox;
    }

    @Override
    public void setMarkerZIndex(float z) {
        this.baseZIndex = z;
        // selektierte Marker liegen über allen anderen
        this.selectedZIndex = z + 487f;
        this.applyZIndex(z);
    }

    @Override
    public void setMarkerSelected(boolean selected, Context context) {
        // Selection only takes effect when headingMarker exists. The halo icon is built only on a
        // false-to-true transition, and the plain icon is restored on true-to-false.
        boolean state = (selected && headingMarker != null);

        if (this.selected && !state) {
            if (headingMarker != null)
                headingMarker.setIcon(headingIconDescriptor);
        } else if (!this.selected && state) {
            BitmapDescriptor bmpDesc;
            bmpDesc = BitmapDescriptorFactory.fromBitmap(HciUtils.addHaloToBitmap(context, iconBitmap));
            if (headingMarker != null)
                headingMarker.setIcon(bmpDesc);
        }
        if (headingMarker != null) {
            headingMarker.setAnchor(anchorX, anchorY);
        }

        this.selected = state;
        // Switches between the two stored values, so repeated calls do not shift the z-index.
        applyZIndex(state ? selectedZIndex : baseZIndex);
    }

    @Override
    public void setMarkerVisible(boolean visible) {
        this.visible = visible;
        if (marker != null)
            marker.setVisible(visible);
        if (headingMarker != null)
            headingMarker.setVisible(visible);
        if (shadowMarker != null)
            shadowMarker.setVisible(visible);
    }

    @Override
    public void setMarkerBitmap(Bitmap iconBitmap) {
        // iconBitmap is also the source for the halo; a new bitmap appears with a halo only at the
        // next selection transition.
        this.iconBitmap = iconBitmap;
        this.headingIconDescriptor = BitmapDescriptorFactory.fromBitmap(iconBitmap);
        if (this.headingMarker != null)
            headingMarker.setIcon(headingIconDescriptor);
    }

    @Override
    public app.map.MapMarker getLayer() {
        return null;
    }
}
