package app.data.wrap;

import app.data.SortedConnections;
import app.data.TimedConnection;

import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The connections of one sort type, each under its connection key with its score; read back in
 * ascending score order.
 */
public class SortedConnectionMap implements SortedConnections {

    public final TalnolorDataTypes.ConnectionSortType sortType;
    public final Map<String, TimedConnection> entries = new LinkedHashMap<>();

    public SortedConnectionMap(TalnolorDataTypes.ConnectionSortType sortType) {
        this.sortType = sortType;
    }

    @Override
    public Iterable<TimedConnection> getConnections() {
        List<TimedConnection> sorted = new ArrayList<>(entries.values());
        Collections.sort(sorted, (left, right) -> Long.compare(left.time, right.time));
        return sorted;
    }

    @Override
    public TalnolorDataTypes.ConnectionSortType getSortType() {
        return sortType;
    }
}
