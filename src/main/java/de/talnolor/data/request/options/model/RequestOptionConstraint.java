package de.talnolor.data.request.options.model;

import de.talnolor.gson.annotations.Expose;

/**
 * An option counts only while the option named here has the given value.
 */
public class RequestOptionConstraint {

    @Expose
    public String option;
    @Expose
    public Object value;

    public String getOption() {
        return option;
    }

    /**
     * @return the value; a whole number read from JSON as a Double is given as an Integer, as the
     * number options hold it
     */
    public Object getValue() {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).intValue();
        }
        return value;
    }
}
