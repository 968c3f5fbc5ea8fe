package de.talnolor.data.request.options.model;

import de.talnolor.gson.annotations.Expose;

/**
 * One option of a search request, as the options definition (JSON) gives it: its default and the
 * option that it depends on. The map's key names it.
 */
public abstract class RequestOption<T> {

    @Expose
    public String type;
    @Expose
    public T defaultValue;
    @Expose
    public RequestOptionConstraint constraint;
    /** Whether a search stores the option even at its default value. */
    @Expose
    public boolean persistDefault;

    public transient String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public RequestOptionConstraint getConstraint() {
        return constraint;
    }

    public boolean isPersistDefault() {
        return persistDefault;
    }

    /**
     * @return whether the value is one that this option takes
     */
    public abstract boolean checkValue(Object value);

    /**
     * @return whether the option takes one of a list of values
     */
    public boolean isEnum() {
        return false;
    }
}
