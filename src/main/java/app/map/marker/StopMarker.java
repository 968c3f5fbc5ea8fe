/*
 * Marker for one or more stations at a place, taking its position, name and z-index from the
 * primary station. updateDisplay picks the station with the highest drawOrder to set the anchor
 * and icon. removeStation drops a station and promotes the list's first entry when the primary one
 * goes. Selecting redraws the marker and raises its z-index by 487, and deselecting restores the
 * primary station's z-index.
 */
package app.map.marker;

import android.content.Context;
import android.graphics.Bitmap;

import app.hci.HciUtils;
import app.map.LiveMapMarker;
import app.map.MapMarker;
import app.map.MarkerAnchor;
import app.map.signet.MarkerInfoBox;

import de.talnolor.haconmap.component.HaconMapComponent;

import java.util.List;

public class StopMarker extends AbstractMarker {

    public MapMarker station;
    public List<MapMarker> stations;

    public StopMarker(final Context ctx, final MapMarker sd, final Bitmap icon, final HaconMapComponent mapComponent) {
        super(ctx, icon, mapComponent, sd.getLocation().getPoint(), sd.getLocation().getName(), sd.getAnchor() != MarkerAnchor.STOPOVER);
        this.station = sd;

        // The overlay is still null here, so this only stores zIndex and invalidates; addToView
        // applies it later.
        setMarkerZIndex(sd.getZIndex());
    }

    /**
     * With no station list nothing is removed; if the primary station goes and the list is empty,
     * the removed station stays primary.
     */
    public synchronized void removeStation(Context ctx, final MapMarker station) {
        if (this.stations != null) {
            this.stations.remove(station);
            if (station == this.station && !this.stations.isEmpty()) {
                this.station = this.stations.remove(0);
            }
        }
        // The display is refreshed only while zOrder is positive.
        if (zOrder > 0) {
            updateDisplay(ctx);
        }
    }

    @Override
    public LiveMapMarker getMapData() {
        return null;
    }

    @Override
    public void setMarkerIcon(int i, Context ctx) {
    }

    @Override
    public MarkerInfoBox getInfoBox() {
        return null;
    }

    @Override
    public MapMarker getLayer() {
        return this.station;
    }

    /**
     * determine appearance of marker based on the station with the highest drawOrder
     * (the station itself and, if the list exists, all stations; the last one wins on ties)
     */
    public final void updateDisplay(Context ctx) {
        MapMarker tempStation = this.station;
        if (stations != null) {
            for (MapMarker a : stations) {
                // With >=, a later station with an equal drawOrder replaces an earlier one.
                if (a.drawOrder >= tempStation.drawOrder) {
                    tempStation = a;
                }
            }
        }

        // anchor
        MarkerAnchor a = tempStation.anchor;
        setAnchor(a.readResourceFraction(ctx, a.anchorXRes), a.readResourceFraction(ctx, a.anchorYRes));

        // icon
        if (selected) {
            // A selected marker gets a bitmap built from the chosen station on each call rather
            // than the station's stored icon.
            Bitmap newIcon = HciUtils.createMarkerBitmap(ctx, tempStation);
            setMarkerImage(newIcon);
        } else {
            if (tempStation.icon != null) {
                setMarkerImage(tempStation.icon);
            } else {
                // no bitmap for this station, the current icon is kept
                int t = tempStation.type;
            }
        }
    }

    @Override
    public void setMarkerSelected(boolean on, Context ctx) {
        this.selected = on;
        if (on) {
            updateDisplay(ctx);

            // The current z-index is read from the overlay when it exists, e.g. 3 becomes 490.
            float zIndex = (overlay == null ? this.zIndex : overlay.zIndex);
            setMarkerZIndex(487 + zIndex);
        } else {
            updateDisplay(ctx);

            // Deselecting goes back to the primary station's own z-index, not to the raised value.
            setMarkerZIndex(station.zIndex);

        }
    }
}
