package app.wrap;

import app.data.Measure;

/**
 * The environmental value of a connection and its rating (null when not rated).
 */
public class EcoRating implements Measure {
    public final Integer rating;
    public final double value;

    /** No eco data: no rating, and a negative value that is not shown. */
    public EcoRating() {
        this(null, -1);
    }

    public EcoRating(Integer rating, double value) {
        this.rating = rating;
        this.value = value;
    }

    @Override
    public double getFactor() {
        return value;
    }

    /** The value itself, as ConnectionView shows and compares it (negative: not shown). */
    @Override
    public Integer getValue() {
        return (int) value;
    }

    @Override
    public Integer getRating() {
        return rating;
    }
}
