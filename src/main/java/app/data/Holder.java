package app.data;

/**
 * Value with its counters.
 */
public interface Holder<T> {
    public Counters getCounters();
    public T getValue();

    default Counters getRestriction() {
        return getCounters();
    }

    default T getItem() {
        return getValue();
    }
}
