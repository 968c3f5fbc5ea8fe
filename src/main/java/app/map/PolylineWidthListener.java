package app.map;

/**
 * Receives a width as a float.
 */
public interface PolylineWidthListener {
    void setWidth(float width);
}
