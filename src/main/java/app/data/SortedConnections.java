/*
 * A group of connections, each with its time, and the sort type that the group reports.
 */
package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionSortType;

public interface SortedConnections {
    public Iterable<TimedConnection> getConnections();
    public TalnolorDataTypes.ConnectionSortType getSortType();
}
