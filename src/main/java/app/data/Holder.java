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

    /** Where the value holds, when its counters tell it (a RestrictionModel); null: everywhere. */
    default AttributeScope getScope() {
        Counters counters = getCounters();
        return counters instanceof AttributeScope ? (AttributeScope) counters : null;
    }
}
