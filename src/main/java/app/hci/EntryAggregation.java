package app.hci;

import app.data.ConnectionInfo;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the grouped station board: the journeys of one line in one direction, in the board's
 * order. compareWith orders rows by line name and then by the first journey's time, or only by
 * that time when the options ask for chronological rows (with its real time when they ask so).
 */
public class EntryAggregation {

    public final List<ConnectionInfo> entries = new ArrayList<>();
    public final HciUtils.AggregationOptions options;

    public EntryAggregation(ConnectionInfo first, HciUtils.AggregationOptions options) {
        this.entries.add(first);
        this.options = options;
    }

    public ConnectionInfo getFirstEntry() {
        return entries.isEmpty() ? null : entries.get(0);
    }

    /** Whether the journey runs on this row's line in its direction. */
    public boolean matches(ConnectionInfo entry) {
        ConnectionInfo first = getFirstEntry();
        return first != null && equal(first.getName(), entry.getName())
                && equal(first.getDestination(), entry.getDestination());
    }

    public int compareWith(EntryAggregation other, boolean departure) {
        boolean chronological = options != null && options.enabled;
        if (!chronological) {
            String name = getFirstEntry().getName();
            String otherName = other.getFirstEntry().getName();
            int byName = name == null ? (otherName == null ? 0 : -1) : (otherName == null ? 1 : name.compareTo(otherName));
            if (byName != 0) {
                return byName;
            }
        }
        boolean realtime = chronological && options.ignoreTrack;
        return Long.compare(AppUtils.getTimeMillis(getFirstEntry(), realtime, departure),
                AppUtils.getTimeMillis(other.getFirstEntry(), realtime, departure));
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
