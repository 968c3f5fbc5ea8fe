package app.data;

/**
 * Value with its counters.
 */
public interface Holder<T> {
    public Counters getCounters();
    public T getValue();
}
