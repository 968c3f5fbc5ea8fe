package app.data;

/**
 * Numeric value with a scaling factor; the boxed value may be null.
 */
public interface Measure {
    double getFactor();
    Integer getValue();
}
