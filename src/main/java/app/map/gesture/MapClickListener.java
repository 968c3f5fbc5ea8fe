package app.map.gesture;

import android.graphics.Point;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

/**
 * Hears a tap on the map where no overlay took it; MapGestureHandler casts the click listener to the component's MapListener.
 */
public interface MapClickListener {
    void onMapClick(MapView view, GeoPoint tappedGeoPoint, Point tapXY);
}
