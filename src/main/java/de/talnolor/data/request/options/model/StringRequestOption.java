package de.talnolor.data.request.options.model;

/**
 * A text option, free or one of the listed values.
 */
public class StringRequestOption extends EnumerableRequestOption<String> {

    @Override
    public boolean checkValue(Object value) {
        return value instanceof String && super.checkValue(value);
    }
}
