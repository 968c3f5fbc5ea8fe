package app.map.overlay2;

import android.content.Context;

import app.map.MapMarker;
import app.map.MapViewListener;

import java.util.Vector;

/**
 * a SimpleMarkerLayer object displays a vector of markers\n markers in the
 * vector are given once in the constructor and will not be updated later
 */
public class SimpleMarkerLayer extends AbstractMarkerLayer {
    /**
     * creates and initializes a SimpleMarkerLayer object
     * 
     * @param context of the delegate
     * @param mapMarkers vector of markers to be displayed
     * @param listener view listener of the delegate
     */
    public SimpleMarkerLayer(Context context, Vector<MapMarker> mapMarkers, MapViewListener listener) {
        super(context, listener);
        this.sourceMarkers = mapMarkers;
    }

    public Vector<MapMarker> sourceMarkers;

    @Override
    public void buildMarkers() {
        // markers is reset to empty on every build. items is a copy, so later changes to
        // sourceMarkers show only after the next build; a null source gives empty items.
        markers = new Vector<>();
        if (sourceMarkers != null) {
            items = new Vector<MapMarker>(sourceMarkers);
        }
        else {
            items = new Vector<MapMarker>();
        }
    }

}
