package app.map;

/**
 * A shape that a marker layer draws (a line or a circle); receives the layer's scale as a float.
 */
public interface PolylineWidthListener {
    void setScale(float scale);
}
