/*
 * Empty marker type; LongPressDetector casts instances to the component's click listener.
 */
package app.map.gesture;

public interface MapLayerListener {
}
