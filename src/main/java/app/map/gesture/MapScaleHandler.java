/*
 * Holds the view, the shared transform and the pending and enabled flags for edge swipes; enabled
 * starts true.
 */
package app.map.gesture;

import app.touch.EdgeSwipeDetector;

import de.talnolor.haconmap.view.MapView;

public class MapScaleHandler implements EdgeSwipeDetector.EdgeListener {

    public MapView mapView;
    public MapTransform transform;
    public boolean pending, enabled;

    public MapScaleHandler(MapView view, MapTransform transform) {
        this.mapView = view;
        this.transform = transform;
        this.enabled = true;
    }

}
