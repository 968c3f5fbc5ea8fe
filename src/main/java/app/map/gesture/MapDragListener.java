package app.map.gesture;

import android.graphics.Point;

import app.map.overlay.MapOverlay;

/**
 * Hears a marker overlay being dragged on the map.
 */
public interface MapDragListener {
    void onDrag(MapOverlay overlay, Point point);

    void onDragEnd(MapOverlay overlay, Point point);

    void onDragStart(MapOverlay overlay, Point point);
}
