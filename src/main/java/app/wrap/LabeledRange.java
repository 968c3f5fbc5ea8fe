/*
 * Pairs a value with the Counters that limit where it holds. ObservableList.add(T) builds one with
 * null counters for a value that holds everywhere.
 */
package app.wrap;

import app.data.Counters;
import app.data.Holder;

/**
 * A value with where it holds (null: everywhere).
 */
public class LabeledRange<T> implements Holder<T> {

    private final T value;
    private final Counters counters;

    public LabeledRange(T value, Counters counters) {
        this.value = value;
        this.counters = counters;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public Counters getCounters() {
        return counters;
    }
}
