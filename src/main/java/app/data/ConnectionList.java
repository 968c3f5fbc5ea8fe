package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionSortType;

import app.request.RequestResult;
import app.connection.request.JourneyRequest;

/**
 * Connections for one request, with selection and sorting. keyOf and hasKey identify connections
 * by a string key.
 */
public interface ConnectionList extends MessageContainer {
    public boolean contains(Connection connection);
    public int getConnectionCount();
    public boolean canScrollEarlier();
    public boolean canScrollLater();
    public Connection getConnection(int index);
    public Connection getFirstConnection();
    public Connection getLastConnection();
    public int getSelectedIndex();
    public boolean hasKey(String key);
    public DateTime getDate();
    public JourneyRequest getRequest();
    public String keyOf(Connection connection);
    public Sot getSot();
    public boolean isFull();
    public boolean isSelectionEnabled();
    public void setSortType(TalnolorDataTypes.ConnectionSortType sortType);
    public RequestResult getResult();
    public boolean isSorted();

    // The same list under the names that the overview, details, groups and kids screens call.

    default boolean hasEarlier() {
        return canScrollEarlier();
    }

    default boolean hasEarlierConnections() {
        return canScrollEarlier();
    }

    default boolean canLoadEarlier() {
        return canScrollEarlier();
    }

    default boolean canSearchFirst() {
        return canScrollEarlier();
    }

    default boolean canScrollBackward() {
        return canScrollEarlier();
    }

    default boolean hasLaterConnections() {
        return canScrollLater();
    }

    default boolean canLoadLater() {
        return canScrollLater();
    }

    default boolean canSearchLast() {
        return canScrollLater();
    }

    default boolean canScrollForward() {
        return canScrollLater();
    }

    default int countConnections() {
        return getConnectionCount();
    }

    default int size() {
        return getConnectionCount();
    }

    default Connection get(int index) {
        return getConnection(index);
    }

    default Connection getEarliest() {
        return getFirstConnection();
    }

    default Connection getLatest() {
        return getLastConnection();
    }

    default JourneyRequest getRequestParams() {
        return getRequest();
    }

    default RequestResult getError() {
        return getResult();
    }

    /**
     * Puts a refreshed connection in place of the one with the same key.
     *
     * @return false when the list holds no such connection (a list that takes none)
     */
    default boolean addConnection(Connection connection) {
        return false;
    }

    /** The same as addConnection, as lists that merge other lists call it. */
    default boolean updateConnection(Connection connection) {
        return addConnection(connection);
    }

    /** Whether any section of the list's connections carries real-time data. */
    default boolean hasRealtime() {
        for (int i = 0; i < getConnectionCount(); i++) {
            Connection connection = getConnection(i);
            for (int j = 0; connection != null && j < connection.getSectionCount(); j++) {
                if (connection.getPart(j).isRealtime()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The time that the list's real-time data is of: the time it was searched for; null without real-time data. */
    default DateTime getRealtimeInfo() {
        return hasRealtime() ? getDate() : null;
    }
}
