package de.talnolor.data.request.options.model;

import de.talnolor.gson.annotations.Expose;

/**
 * An option that may list the values it takes.
 */
public abstract class EnumerableRequestOption<T> extends RequestOption<T> {

    @Expose
    public T[] values;

    public T[] getValues() {
        return values;
    }

    @Override
    public boolean isEnum() {
        return values != null;
    }

    /**
     * @return the position of the value in the list, or -1 when it is not listed
     */
    public int getValueOrdinal(Object value) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean checkValue(Object value) {
        return values == null || getValueOrdinal(value) >= 0;
    }
}
