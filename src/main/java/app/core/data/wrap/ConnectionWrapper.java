/*
 * Holds one request's connections and messages in two mutable lists, along with flags and times
 * that callers set directly. Connections are matched by checksum: addConnection replaces a match
 * in place and never appends, while contains and hasKey scan the list one entry at a time.
 * setSortType stores the sort type and sorts the list at once with comparatorFor. Most interface
 * getters delegate to each other or read a public field, so callers change what they report by
 * setting fields such as hasEarlier, earliest or referenceTime.
 */
package app.core.data.wrap;

import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.LocationList;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.data.PriceInfo;
import app.data.Sot;
import app.request.RequestResult;

import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The connections found for one request, with their messages, the result of the search and the
 * earliest and latest connection as bounds for scrolling. A connection is known by its checksum.
 */
public class ConnectionWrapper implements ConnectionList, LocationList {

    public final JourneyRequest request;
    public List<Connection> connections = new ArrayList<>();
    public List<MessageInfo> messages = new ArrayList<>();
    public RequestResult result;
    /**
     * Starts as the request's time, but getDate returns referenceTime instead whenever that is
     * set.
     */
    public DateTime dateTime;
    public DateTime referenceTime;
    /**
     * The earliest and latest connections are returned as set by callers and are not derived from
     * the list.
     */
    public Connection earliest;
    public Connection latest;
    /**
     * These flags drive canLoadEarlier/canLoadLater, canScrollEarlier/canScrollLater and
     * canLoadMore.
     */
    public boolean hasEarlier;
    public boolean hasLater;
    /**
     * Reported by isFull; it stays true until a caller clears it.
     */
    public boolean complete = true;
    public boolean cancelled;
    public TalnolorDataTypes.ConnectionSortType sortType;

    public ConnectionWrapper(JourneyRequest request) {
        this.request = request;
        // A null request gives a null dateTime, so getDate is null until referenceTime is set.
        this.dateTime = request != null ? request.requestTime : null;
    }

    /**
     * Earliest departure first; DURATION puts the shortest first and PRICE the cheapest (without a
     * price last), each with the departure as tie-break.
     */
    public static Comparator<Connection> comparatorFor(TalnolorDataTypes.ConnectionSortType sortType) {
        // The departure key is the date's day count times 1440 plus the stop's departure time,
        // with a missing date or stop counting as 0. For example, days 3 and time 480 give
        // 3*1440+480 = 4800.
        Comparator<Connection> byDeparture = (left, right) -> Long.compare(departureKey(left), departureKey(right));
        if (sortType == TalnolorDataTypes.ConnectionSortType.DURATION) {
            return (left, right) -> {
                // Compares durations first; equal durations fall back to the departure order.
                int order = Integer.compare(left.getDuration(), right.getDuration());
                return order != 0 ? order : byDeparture.compare(left, right);
            };
        }
        if (sortType == TalnolorDataTypes.ConnectionSortType.PRICE) {
            return (left, right) -> {
                // Compares prices first; equal prices, including two connections without a price,
                // fall back to the departure order.
                int order = Long.compare(priceKey(left), priceKey(right));
                return order != 0 ? order : byDeparture.compare(left, right);
            };
        }
        return byDeparture;
    }

    public static Comparator<Connection> getComparator(TalnolorDataTypes.ConnectionSortType sortType) {
        return comparatorFor(sortType);
    }

    private static long departureKey(Connection connection) {
        DateTime date = connection.getDepartureDate();
        DepartureInfo departure = connection.getDepartureStop();
        return (date != null ? date.getDosDays() : 0) * 1440L + (departure != null ? departure.getDepartureTime() : 0);
    }

    private static long priceKey(Connection connection) {
        PriceInfo price = connection.getTariff() != null ? connection.getTariff().getPriceInfo() : null;
        // A missing tariff, a missing price or a negative amount maps to Long.MAX_VALUE, so such
        // connections sort after every priced one.
        return price != null && price.getAmount() >= 0 ? price.getAmount() : Long.MAX_VALUE;
    }

    /**
     * Puts the connection in place of the one with the same key.
     *
     * @return false when the list holds no such connection
     */
    public boolean addConnection(Connection connection) {
        // This is a linear search. A stored connection with a null checksum never matches, and a
        // connection not already present is not appended.
        for (int i = 0; i < connections.size(); i++) {
            if (keyOf(connections.get(i)) != null && keyOf(connections.get(i)).equals(keyOf(connection))) {
                connections.set(i, connection);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean updateConnection(Connection connection) {
        // An update is the same in-place replacement, so it also returns false for an unknown
        // connection.
        return addConnection(connection);
    }

    /** The result of the search: null, or the error it ended with. */
    public RequestResult getInfo() {
        return result;
    }

    public Sot getSotInfo() {
        return null;
    }

    public boolean hasEarlierResults() {
        return hasEarlier;
    }

    public boolean hasLaterResults() {
        return hasLater;
    }

    /** With a request id, whether that request can load more; one list answers for itself. */
    public boolean canLoadMore(String requestId) {
        // The request id is ignored, and the answer comes from the two load flags.
        return canLoadEarlier() || canLoadLater();
    }

    /** The lists of the requests this one merges; a single list merges none. */
    public List<? extends MessageContainer> getContainers() {
        return Collections.emptyList();
    }

    /** The id of the request that found the connection; a single list knows none. */
    public String getRequestId(Connection connection) {
        return null;
    }

    @Override
    public boolean canLoadEarlier() {
        return hasEarlierResults();
    }

    @Override
    public boolean canLoadLater() {
        return hasLaterResults();
    }

    @Override
    public boolean canScrollEarlier() {
        return canLoadEarlier();
    }

    @Override
    public boolean canScrollLater() {
        return canLoadLater();
    }

    @Override
    public int countConnections() {
        return connections.size();
    }

    @Override
    public int getConnectionCount() {
        return countConnections();
    }

    @Override
    public Connection getConnection(int index) {
        // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
        return connections.get(index);
    }

    @Override
    public boolean contains(Connection connection) {
        return hasKey(keyOf(connection));
    }

    @Override
    public boolean hasKey(String key) {
        // A null key is never found, even if a stored connection has a null checksum.
        for (int i = 0; i < getConnectionCount(); i++) {
            if (key != null && key.equals(keyOf(getConnection(i)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String keyOf(Connection connection) {
        return connection != null ? connection.getChecksum() : null;
    }

    @Override
    public Connection getFirstConnection() {
        return earliest;
    }

    @Override
    public Connection getLastConnection() {
        return latest;
    }

    @Override
    public int getSelectedIndex() {
        // No entry is ever selected here, which matches isSelectionEnabled returning false.
        return -1;
    }

    @Override
    public boolean isSelectionEnabled() {
        return false;
    }

    @Override
    public DateTime getDate() {
        return referenceTime != null ? referenceTime : dateTime;
    }

    @Override
    public JourneyRequest getRequest() {
        return request;
    }

    @Override
    public Sot getSot() {
        return getSotInfo();
    }

    @Override
    public boolean isFull() {
        return complete;
    }

    @Override
    public void setSortType(TalnolorDataTypes.ConnectionSortType sortType) {
        this.sortType = sortType;
        // Sorts in place, and Collections.sort is stable, so ties keep their previous order. Later
        // replacements through addConnection are not re-sorted.
        Collections.sort(connections, comparatorFor(sortType));
    }

    @Override
    public boolean isSorted() {
        // True once any sort type has been set, even after later replacements may have broken the
        // order.
        return sortType != null;
    }

    @Override
    public RequestResult getResult() {
        return getInfo();
    }

    @Override
    public List<? extends MessageContainer> getItems() {
        // Builds a new list on each call, so changing the returned list does not touch
        // connections.
        List<Connection> items = new ArrayList<>();
        for (int i = 0; i < getConnectionCount(); i++) {
            items.add(getConnection(i));
        }
        return items;
    }

    @Override
    public MessageInfo getMessage(int index) {
        // Throws IndexOutOfBoundsException for an index outside the messages list.
        return messages.get(index);
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }
}
