/*
 * Draws one train part on its own, with no markers, and requests loading of the part while it is
 * incomplete. applyScale registers this overlay with the map listener after the base scaling.
 */
package app.map.overlay2;

import android.content.Context;

import app.data.Connectable;
import app.data.TrainPart;
import app.map.MapViewListener;
import app.map.RoutePolyline;

import java.util.Vector;

public class SingleLocationOverlay extends RouteOverlay {

    public TrainPart location;

    public SingleLocationOverlay(Context context, TrainPart location, MapViewListener listener) {
        super(context, listener);
        this.location = location;
    }

    @Override
    public void buildMarkers() {
        super.buildMarkers();
        // Drops any markers the base class built, so this overlay shows no markers.
        items = new Vector<>();
    }

    @Override
    public void applyScale() {
        super.applyScale();
        if (listener!=null) {
            listener.addListener(this);
        }
    }

    @Override
    public Vector<Connectable> createLocations() {
        Vector<Connectable> list = new Vector<>(1);

        if (!location.isComplete()) {
            list.add(location);
        }

        return list;
    }

    @Override
    public Vector<RoutePolyline> createPolylines() {
        Vector<RoutePolyline> list = new Vector<RoutePolyline>();

        // A displayable part is drawn through addLocationMarkers; any other part becomes a plain
        // route line.
        if (isDisplayable(location)) {
            addLocationMarkers(location, list);
        } else {
            addRouteLine(location, list);
        }

        return list;
    }

}
