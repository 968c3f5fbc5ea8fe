package app.data;

import java.util.Objects;

/**
 * Represents a time range.
 */
public abstract class TimeRange {

    /**
     * Returns the DosDays value of this date time or -1 for null.
     */
    public static int dosDays(DateTime date) {
        return date == null ? -1 : date.getDosDays();
    }

    /**
     * Start and end are compared by day only, then name and key with null-safe equality; times
     * within a day are ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TimeRange)) {
            return false;
        }
        TimeRange otherRange = (TimeRange) other;

        // Both null compare equal since each maps to -1; all dates before 1980 map to 0 and also
        // compare equal.
        if (dosDays(getStart()) != dosDays(otherRange.getStart()))  {
            return false;
        }
        if (dosDays(getEnd()) != dosDays(otherRange.getEnd())) {
            return false;
        }
        if (getName() != otherRange.getName()) {
            if (getName() == null || !getName().equals(otherRange.getName())) {
                return false;
            }
        }
        if (getKey() != otherRange.getKey()) {
            return getKey() != null && getKey().equals(otherRange.getKey());
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(dosDays(getStart()), dosDays(getEnd()), getName(), getKey());
    }

    /**
     * Returns the name of the time range.
     */
    public abstract String getName();

    /**
     * Returns the key of the time range.
     */
    public abstract String getKey();

    /**
     * Returns the start of the time range.
     */
    public abstract DateTime getStart();

    /**
     * Returns the end of the time range.
     */
    public abstract DateTime getEnd();

    // The same range under the names of the stored operating days: from, to, the day bits and
    // their description.

    public DateTime getFrom() {
        return getStart();
    }

    public DateTime getTo() {
        return getEnd();
    }

    public String getBits() {
        return getKey();
    }

    public String getDescription() {
        return getName();
    }
}
