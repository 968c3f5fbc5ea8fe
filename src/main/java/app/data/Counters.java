package app.data;

/**
 * Count, index and time range for a held value.
 */
public interface Counters {
    public int getCount();
    public int getIndex();
    public TimeRange getRange();

    /** The first index that the value holds for. */
    public int getFirst();

    /** The last index that the value holds for. */
    public int getLast();

    /** The days that the value holds on, or null for every day. */
    public TimeRange getOperationDays();
}
