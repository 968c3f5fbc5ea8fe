/*
 * Marker for a live map object, placed where the source object is at the moment it is built. Its
 * overlay is a MarkerWithInfoOverlay that shows icon2. setMarkerZIndex records a base z-index and
 * a selected one 487 higher. setMarkerSelected swaps the overlay between icon2 and a haloed copy
 * cached in selectedIcon, and applies the matching z-index through the base setter. setMarkerIcon
 * keeps, creates or drops the badge that getInfoBox returns.
 */
package app.map.marker;

import android.content.Context;
import android.graphics.Bitmap;

import app.hci.HciUtils;
import app.map.LiveMapMarker;
import app.map.MapMarker;
import app.map.signet.MarkerInfoBox;
import app.map.overlay.MarkerWithInfoOverlay;

import de.talnolor.haconmap.component.HaconMapComponent;
import de.talnolor.haconmap.view.MapView;

/**
 * Marker placed at the current position of a live map object. While selected it shows a
 * highlighted icon and gets a raised zIndex.
 */

public class TrainMarker extends AbstractMarker {

    public Bitmap icon2 = null;
    public final LiveMapMarker journey;
    public Bitmap selectedIcon;
    public MarkerInfoBox badge;
    public float selectedZIndex;
    public float baseZIndex;

    public TrainMarker(final Context ctx, final LiveMapMarker tmd, final Bitmap icon, final Bitmap icon2, final HaconMapComponent mapManager) {
        // The start position comes from moving the source to the current time.
        super(ctx, icon, mapManager, tmd.getSource().moveTo(System.currentTimeMillis(), null, true), tmd.getSource().getName(), true);
        this.journey = tmd;
        this.icon2 = icon2;

        setMarkerZIndex(tmd.getZIndex());
    }

    @Override
    public void addToView(Context ctx, MapView mv) {
        if (overlay == null) {
            // The overlay is null inside this branch, so the conditionals always take position and
            // title.
            this.overlay = new MarkerWithInfoOverlay(ctx, (overlay == null ? position : overlay.position), (overlay == null ? title : overlay.text), icon, icon2);
            overlay.setAnchor(anchorX, anchorY);
            overlay.zIndex = zIndex;
            mv.overlayManager.overlays.add(overlay);
        }
    }

    @Override
    public void setMarkerIcon(int iconInfo, Context ctx) {
        MarkerInfoBox badge = this.badge;
        // A value of 0 removes the badge; any other value reuses the existing badge or creates
        // one, then stores the value as its flags.
        if (iconInfo == 0) {
            badge = null;
        } else {
            if (badge == null) {
                badge = new MarkerInfoBox(this, ctx);
            }
            badge.flags = iconInfo;
        }

        this.badge = badge;
    }

    @Override
    public MarkerInfoBox getInfoBox() {
        return badge;
    }

    @Override
    public void setMarkerZIndex(float zIndex) {
        this.baseZIndex = zIndex;
        // For example, 5 gives base 5 and selected 492.
        this.selectedZIndex = 487 + zIndex;
        this.zIndex = zIndex;
        if (this.overlay != null) {
            overlay.zIndex = zIndex;
        }
        mapComponent.invalidate();
    }

    @Override
    public void setMarkerSelected(boolean on, Context ctx) {
        // Without an overlay the marker is never reported as selected.
        boolean doDisplay = on && this.overlay != null;
        if (this.overlay != null) {
            if (doDisplay) {
                if (selectedIcon == null) {
                    // The halo bitmap is built once and kept until deselection clears it.
                    selectedIcon = HciUtils.addHaloToBitmap(ctx, icon2);
                }
                overlay.setIcon(selectedIcon);
            } else {
                selectedIcon = null;

                overlay.setIcon(icon2);
            }
        }
        this.selected = doDisplay;
        // Calling the base setter leaves baseZIndex and selectedZIndex untouched, so repeated
        // selection moves between 5 and 492 instead of adding 487 each time.
        super.setMarkerZIndex(doDisplay ? selectedZIndex : baseZIndex);
    }

    @Override
    public void setMarkerBitmap(Bitmap bitmap) {
        this.icon2 = bitmap;
        if (overlay != null) {
            overlay.setIcon(bitmap);
        }
        mapComponent.invalidate();
    }

    @Override
    public LiveMapMarker getMapData() {
        return journey;
    }

    @Override
    public MapMarker getLayer() {
        return null;
    }
}
