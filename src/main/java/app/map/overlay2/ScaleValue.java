/*
 * Holds one mutable float scale set at construction.
 */
package app.map.overlay2;

public class ScaleValue {
    public ScaleValue(float scale) {
        this.value = scale;
    }

    public float value;
}
