/*
 * Empty marker type; the tap handler casts instances to the component's marker listener.
 */
package app.map.gesture;

public interface MapOverlayListener {
}
