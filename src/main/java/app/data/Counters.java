package app.data;

/**
 * Count, index and time range for a held value.
 */
public interface Counters {
    public int getCount();
    public int getIndex();
    public TimeRange getRange();
}
