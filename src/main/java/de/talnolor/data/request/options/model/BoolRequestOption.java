/*
 * Accepts a value only when it is a Boolean, so null fails the check.
 */
package de.talnolor.data.request.options.model;

/**
 * A switch option.
 */
public class BoolRequestOption extends RequestOption<Boolean> {

    @Override
    public boolean checkValue(Object value) {
        return value instanceof Boolean;
    }
}
