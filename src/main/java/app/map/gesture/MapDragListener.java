package app.map.gesture;

/**
 * Declares no methods and adds no contract.
 */
public interface MapDragListener {
}
