/*
 * Merges the connection lists of several requests into one list for a single result group. Lists
 * are stored per request id in requestsById. Each putRequest, accepted connection update or new
 * sort type calls rebuildConnections, which walks the lists in map order. For each list it takes
 * the product group named like the group configuration, keeps the sorted lists of the current sort
 * type, and adds every connection whose checksum is not yet present. It also derives paging flags,
 * the earliest and latest entries with the requests they came from, and a result, then sorts the
 * merged list with later times first.
 */
package app.connection.request.group;

import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.data.Itinerary2;
import app.data.LocationList;
import app.data.MessageContainer;
import app.data.ProductGroup;
import app.data.SortedConnections;
import app.data.TimedConnection;
import app.connection.request.JourneyRequest;
import app.core.data.wrap.ConnectionWrapper;
import app.util2.IndexOrderComparator;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public class GroupedConnections extends ConnectionWrapper implements LocationList {

    public final ConnectionGroupConfiguration groupConfiguration;
    /**
     * When true, the merged list is ordered by time alone. Otherwise, equal times are ordered by
     * the comparator of the current sort type.
     */
    public final boolean byTimeOrder;

    /**
     * Ordered by an IndexOrderComparator built from the group's request ids. rebuildConnections
     * iterates in this order, so the order decides which request keeps a connection that appears
     * in several lists.
     */
    public final SortedMap<String, ConnectionList> requestsById;
    public List<TimedConnection> connections = new ArrayList<>();
    /**
     * Maps the checksum of each merged connection to the id of the first request, in map order,
     * that supplied it. It also serves as the duplicate check during a rebuild.
     */
    public Map<String, String> requestIdByConnection = new HashMap<>();

    /**
     * Requests that supplied earliest and latest during a rebuild. They are not cleared when a
     * rebuild starts, so they keep older values if no named request has an earliest or latest.
     */
    public String primaryRequestId = null;
    public String secondaryRequestId = null;

    public TalnolorDataTypes.ConnectionSortType sortType;

    /**
     * The parameters are named in reverse, so the second time is compared against the first and
     * later times sort first. Example: times 100 and 200 give Long.compare(200, 100) = 1, so the
     * 100 entry goes after the 200 one.
     */
    public static int compareNewestFirst(TimedConnection o2, TimedConnection o1) {
        return Long.compare(o1.time, o2.time);
    }

    // Later times first; equal times fall back to the comparator of the current sort type
    private int compareConnections(TimedConnection left, TimedConnection right) {
        return right.time > left.time ? 1 : (right.time < left.time ? -1 : getComparator(this.sortType).compare(left.connection, right.connection));
    }

    public GroupedConnections(JourneyRequest request, ConnectionGroupConfiguration groups, TalnolorDataTypes.ConnectionSortType sortType, boolean byTimeOrder) {
        super(request);
        this.groupConfiguration = groups;
        this.dateTime = new DateTime();
        this.sortType = sortType;
        this.byTimeOrder = byTimeOrder;
        this.requestsById = new TreeMap<>(new IndexOrderComparator(groups.getRequestIds()));
    }

    /**
     * Recomputes the merged state from requestsById. The derived fields are reset first, except
     * complete, which is only ever set to false here, and the primary and secondary ids.
     */
    public final void rebuildConnections() {
        this.connections.clear();
        this.requestIdByConnection.clear();
        this.latest = null;
        this.earliest = null;
        this.hasEarlier = false;
        this.hasLater = false;
        this.result = null;

        for(String requestId : this.requestsById.keySet()) {
            ConnectionList container = this.requestsById.get(requestId);
            if(container == null) {
                continue;
            }

            if(!container.isFull()) {
                this.complete = false;
            }

            // result takes a list's result while it is still null, and after that is replaced only
            // by an error result. Example: results ok, error, ok end with the error.
            if(this.result == null) {
                this.result = container.getResult();
            } else if(container.getResult() != null && container.getResult().isError()) {
                this.result = container.getResult();
            }

            // Lists that are not Itinerary2, or that lack a product group named like this group,
            // still affect result and complete. They add no connections, paging flags, earliest or
            // latest.
            ProductGroup group = this.findMatchingGroup(container);
            if(group == null) {
                continue;
            }

            for(Object sortedConnections : group.getConnectionGroups()) {
                if(((SortedConnections) sortedConnections).getSortType() != this.sortType) {
                    continue;
                }

                for(Object connData : ((SortedConnections) sortedConnections).getConnections()) {
                    String key = ((TimedConnection) connData).connection.getChecksum();
                    // Duplicates are detected by checksum; the copy from the earlier request in
                    // map order is kept.
                    if(!this.requestIdByConnection.containsKey(key)) {
                        this.connections.add(((TimedConnection)connData));
                        this.requestIdByConnection.put(key, requestId);
                    }
                }
            }

            if(container.canLoadEarlier()) {
                this.hasEarlier = true;
            }

            if(container.canLoadLater()) {
                this.hasLater = true;
            }

            // Only requests named in the group configuration feed earliest and latest. A later one
            // in map order with a non-null value overwrites an earlier one.
            if(this.groupConfiguration.getRequestIds().contains(requestId)) {
                if(container.getEarliest() != null) {
                    this.earliest = container.getEarliest();
                    this.primaryRequestId = requestId;
                }

                if(container.getLatest() != null) {
                    this.latest = container.getLatest();
                    this.secondaryRequestId = requestId;
                }
            }
        }

        // Any merged connection clears the result, so a stored error is only exposed when the
        // group is empty.
        if(!this.connections.isEmpty()) {
            this.result = null;
        }

        // Collections.sort is stable, so with time-only ordering, equal times keep their insertion
        // order.
        if(this.byTimeOrder) {
            Collections.sort(this.connections, GroupedConnections::compareNewestFirst);
        }
        else {
            Collections.sort(this.connections, (left,right) -> this.compareConnections(left, right));
        }
    }

    @Override
    public boolean canLoadMore(String requestId) {
        // With no id, the group-wide flags answer, and those also require a scrollable group. With
        // an id, only that request's list decides, and an unknown id gives false.
        if(requestId == null) {
            return this.canLoadEarlier() || this.canLoadLater();
        }
        ConnectionList container = this.requestsById.get(requestId);
        return container == null ? false : container.canLoadEarlier() || container.canLoadLater();
    }

    @Override
    public boolean canLoadEarlier() {
        return this.hasEarlier && this.groupConfiguration.isScrollable();
    }

    @Override
    public boolean canLoadLater() {
        return this.hasLater && this.groupConfiguration.isScrollable();
    }

    @Override
    public int countConnections() {
        return this.connections.size();
    }

    /**
     * Offers the connection to every list's updateConnection without stopping at the first hit, so
     * each list holding it gets updated. Returns true if any list accepted it.
     */
    public final boolean containsConnection(Connection connection) {
        boolean found = false;
        Iterator<ConnectionList> iterator = this.requestsById.values().iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            ConnectionList requestData = iterator.next();
            if(!requestData.updateConnection(connection)) {
                continue;
            }

            found = true;
        }

        return found;
    }

    @Override
    public Connection getConnection(int index) {
        return this.connections.get(index).connection;
    }

    @Override
    public List<? extends MessageContainer> getContainers() {
        return new ArrayList<>(this.requestsById.values());
    }

    @Override
    public String getRequestId(Connection connection) {
        // The earliest and latest entries are checked before the map and answered with the request
        // recorded for them in a rebuild. A connection found nowhere gives null.
        if(this.earliest != null && Objects.equals(connection.getChecksum(), this.earliest.getChecksum())) {
            return this.primaryRequestId;
        }

        if(this.latest != null && Objects.equals(connection.getChecksum(), this.latest.getChecksum())) {
            return this.secondaryRequestId;
        }

        return this.requestIdByConnection.get(connection.getChecksum());
    }

    public boolean hasResults(String requestId, ConnectionList connectionDetailList) {
        // A request named by the group with an earliest or latest entry counts as having results
        // even with no connections. Otherwise, an empty list gives false, and a list with no
        // matching product group gives true only for a named request. A matching group gives true
        // if any of its sorted lists, of any sort type, holds a connection.
        boolean required = this.groupConfiguration.getRequestIds().contains(requestId);
        if((connectionDetailList.getEarliest() != null || connectionDetailList.getLatest() != null) && required) {
            return true;
        }

        if(connectionDetailList.countConnections() == 0) {
            return false;
        }

        ProductGroup group = this.findMatchingGroup(connectionDetailList);
        if(group == null) {
            return required;
        }

        // true as soon as any sorted list of the group holds a connection
        for(Object sorted : group.getConnectionGroups()) {
            if(((SortedConnections)sorted).getConnections().iterator().hasNext()) {
                return true;
            }
        }

        return false;
    }

    public final ProductGroup findMatchingGroup(ConnectionList list) {
        // Only Itinerary2 lists carry product groups. The first product group whose name equals
        // the group configuration id is used; null means no match.
        if(!(list instanceof Itinerary2)) {
            return null;
        }

        for(Object productGroup : ((Itinerary2) list).getProductGroups()) {
            if(((ProductGroup)productGroup).getName().equals(this.groupConfiguration.getId())) {
                return (ProductGroup)productGroup;
            }
        }

		return null;
    }

    public void putRequest(String requestId, ConnectionList container) {
        this.requestsById.put(requestId, container);
        // Putting a request with another id clears the request's variant. Since
        // requestId.equals(null) is false, the variant stays null on all later puts.
        if(!requestId.equals(this.request.requestVariant)) {
            this.request.requestVariant = null;
        }

        this.rebuildConnections();
    }

    @Override
    public boolean updateConnection(Connection connection) {
        // A rebuild runs only if some list accepted the changed connection.
        boolean containing = this.containsConnection(connection);
        if(containing) {
            this.rebuildConnections();
        }

        return containing;
    }

    @Override
    public synchronized void setSortType(TalnolorDataTypes.ConnectionSortType sortType) {
        // Setting the same sort type does nothing. Otherwise the merge is redone, so only sorted
        // lists of the new type are taken.
        if (this.sortType == sortType) {
            return;
        }

        this.sortType = sortType;
        this.rebuildConnections();
    }
}
