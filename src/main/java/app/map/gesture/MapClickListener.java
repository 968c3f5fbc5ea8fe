package app.map.gesture;

/**
 * Declares no methods; MapGestureHandler casts the click listener to the component's MapListener.
 */
public interface MapClickListener {
}
