package app.data;

/**
 * Numeric value with a scaling factor; the boxed value may be null.
 */
public interface Measure {
    double getFactor();
    Integer getValue();

    /** The rating that the value earns: the boxed value, null when not rated. */
    default Integer getRating() {
        return getValue();
    }
}
