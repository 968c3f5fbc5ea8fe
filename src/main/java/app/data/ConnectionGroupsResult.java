package app.data;

/**
 * A search result that also holds the connections sorted into the server's connection groups.
 */
public interface ConnectionGroupsResult {

    Iterable<ProductGroup> getConnectionGroups();
}
