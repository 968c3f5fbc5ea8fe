package app.map.overlay2;

import android.content.Context;

import app.listener2.RequestListener2;
import app.map.MapMarker;
import app.map.MapViewListener;
import app.map.PolylineWidthListener;
import app.request.RequestResult;
import app.util2.AppUtils;

import de.talnolor.android.R;

import java.util.Vector;

/**
 * abstract class for marker layers, see SimpleMarkerLayer (generates markers from a vector of valid markers)
 */
public abstract class AbstractMarkerLayer implements RequestListener2, PolylineWidthListener {

    /**
     * creates and initializes a MarkerLayer object
     * 
     * @param context of the delegate
     * @param listener the view listener of the delegate
     */
    public AbstractMarkerLayer(Context context, MapViewListener listener) {
        // The marker diameter is read once, in pixels, from the dimension resource.
        this.context = context;
        this.listener = listener;
        this.markerDiameter = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_default_diameter);
    }

    /*
     * ===============================================
     * auxiliary listener methods
     * ===============================================
     */

    @Override
    public void onRequest(RequestResult result) {
    };

    /*
     * ===============================================
     * visualisation
     * ===============================================
     */

    /**
     * returns the resource id of the icon for empty markers \n can be replaced or modified by subclasses depending on
     * their needs
     * 
     * @return the resource id of the empty marker icon
     */
    public int getEmptyMarkerIcon() {
        return AppUtils.resolveThemeAttribute(context, R.attr.usaMapMarkerEmpty);
    }

    /*
     * ===============================================
     * initialization and marker generation
     * ===============================================
     */

    public final Context context;

    public float markerScale;

    public Vector<? extends PolylineWidthListener> markers;

    public Vector<MapMarker> items;

    public MapViewListener listener;

    public int markerDiameter;

    /**
     * The order is fixed: pre-init hook, marker build, post-init hook. It returns this for
     * chaining.
     */
    public final AbstractMarkerLayer initialize() {
        onPreInit();
        buildMarkers();
        onPostInit();
        return this;
    }

    public void onPreInit() {
    };

    public void onPostInit() {
    };

    public abstract void buildMarkers();

    /**
     * This rebuilds markers, applies markerScale to each one, and then removes this layer from the
     * listener. markers must be non-null after buildMarkers.
     */
    public void applyScale() {
        buildMarkers();
        for (PolylineWidthListener marker : markers) {
            marker.setScale(markerScale);
        }

        listener.removeListener(this);
    }

    @Override
    public void cancel() {
        // A cancelled request still applies the scale.
        applyScale();
    };

    /** Gives the layer and each of its shapes the scale. */
    @Override
    public void setScale(float scale) {
        markerScale = scale;
        if (markers != null) {
            for (PolylineWidthListener shape : markers) {
                shape.setScale(scale);
            }
        }
    }

    /** Tells the map that the layer's markers and shapes changed, so that it draws them anew. */
    public void setChanged() {
        listener.removeListener(this);
        listener.addListener(this);
    }

    public Vector<MapMarker> copyMarkers() {
        // This is a shallow copy, so changes to the returned vector leave items untouched. items
        // must already be built.
        return new Vector<>(items);
    }
}
