/*
 * A named group of sorted connection lists, as Itinerary2 iterates them.
 */
package app.data;

public interface ProductGroup {
    Iterable<SortedConnections> getConnectionGroups();
    String getName();
}
