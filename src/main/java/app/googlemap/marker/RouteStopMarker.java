/*
 * Shows one marker that stands for a group of route stops, with currentStop as the stop it reports
 * as its layer. updateIcon picks the stop with the highest drawOrder and applies that stop's
 * anchor and icon. The icon is a rendered selected bitmap, the stop's own icon bitmap, or its type
 * used as a resource. removeStop and setMarkerSelected both refresh the icon through updateIcon.
 * getInfoBox and getMapData both return null.
 */
package app.googlemap.marker;

import android.content.Context;
import android.graphics.Bitmap;

import app.hci.HciUtils;
import app.map.LiveMapMarker;
import app.map.signet.MarkerInfoBox;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

import de.talnolor.googlemap.component.GoogleMapComponent;

import java.util.List;

public class RouteStopMarker extends BaseMarker {

    public List<app.map.MapMarker> stops;
    public app.map.MapMarker currentStop;

    public RouteStopMarker(app.map.MapMarker firstStop, BitmapDescriptor highestIcon, Marker marker, GoogleMapComponent mapComponent) {
        super(highestIcon, null, mapComponent, firstStop.getLocation().getPoint(),
                firstStop.getTitle(), true);
        this.currentStop = firstStop;
        this.setMarkerZIndex(firstStop.getZIndex());
    }

    /**
     * Synchronized on this marker. When the removed stop was current, the first remaining stop is
     * taken out of the list to become current. If the list is empty, currentStop is left
     * unchanged.
     */
    public synchronized void removeStop(Context context, app.map.MapMarker stop) {
        if (stops != null) {
            stops.remove(stop);
            if (stop == currentStop) {
                if (!stops.isEmpty()) {
                    currentStop = stops.remove(0);
                }
            }
        }

        // With minIconLevel at its default of 1, the icon is refreshed. A value of zero or less
        // skips the refresh.
        if (minIconLevel > 0) {
            updateIcon(context);
        }
    }

    @Override
    public app.map.MapMarker getLayer() {
        return currentStop;
    }


    @Override
    public MarkerInfoBox getInfoBox() {
        return null;
    }

    @Override
    public LiveMapMarker getMapData() {
        return null;
    }

    public final void updateIcon(Context context) {
        app.map.MapMarker bestStop = currentStop;
        if (stops != null) {
            for (app.map.MapMarker mapMarker : stops) {
                // Using >= means that among equal drawOrder values the last one wins. For example,
                // with current at 2 and stops [2, 2], the second list entry is chosen.
                if (mapMarker.drawOrder >= bestStop.drawOrder) {
                    bestStop = mapMarker;
                }
            }
        }
        // The anchor fractions come from the stop's resources. They are applied before the icon so
        // that setMarkerImage and setIconResource reapply them.
        this.setAnchor(bestStop.anchor.readResourceFraction(context, bestStop.anchor.anchorXRes), bestStop.anchor.readResourceFraction(context, bestStop.anchor.anchorYRes));
        if (selected) {
            Bitmap bmp = HciUtils.createMarkerBitmap(context, bestStop);
            if (bmp != null) {
                setMarkerImage(bmp);
            }
        } else if (bestStop.icon != null) {
            setMarkerImage(bestStop.icon);
        } else if (bestStop.type != 0) {
            setIconResource(bestStop.type);
        }
    }

    @Override
    public void setMarkerIcon(int flags, Context context) {
    }

    @Override
    public void setMarkerSelected(boolean selected, Context context) {
        // selected is set before updateIcon so that updateIcon takes the selected-bitmap branch.
        this.selected = selected;

        if (selected) {
            updateIcon(context);
            setMarkerZIndex(this.getZIndex() + 487f);
        } else {
            updateIcon(context);
            // Deselection restores the current stop's own z-index.
            setMarkerZIndex(currentStop.zIndex);
        }
    }
}
