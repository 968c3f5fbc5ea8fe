package de.talnolor.data.request.options.model;

import de.talnolor.gson.annotations.Expose;

/**
 * A number option: listed values, or a range from minValue to maxValue in steps of step.
 */
public class IntRequestOption extends EnumerableRequestOption<Integer> {

    @Expose
    public Integer minValue;
    @Expose
    public Integer maxValue;
    @Expose
    public Integer step;

    public Integer getMinValue() {
        return minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public Integer getStep() {
        return step;
    }

    @Override
    public boolean checkValue(Object value) {
        if (!(value instanceof Integer)) {
            return false;
        }
        int v = (Integer) value;
        return super.checkValue(value) && (minValue == null || v >= minValue) && (maxValue == null || v <= maxValue);
    }
}
