package app.core.map.engine.view;

import android.graphics.Point;

import app.map.gesture.MapClickListener;
import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

/**
 * Hears taps and long presses on the map (the map component's click listener).
 */
public interface MapLongClickListener extends MapClickListener {
    void onLongClick(MapView view, GeoPoint geoPoint, Point point);
}
