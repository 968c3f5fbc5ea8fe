package app.data;

/**
 * A search result that also holds the connections sorted into the server's connection groups:
 * the product groups of an itinerary.
 */
public interface ConnectionGroupsResult extends Itinerary2 {

    Iterable<ProductGroup> getConnectionGroups();

    @Override
    default Iterable<ProductGroup> getProductGroups() {
        return getConnectionGroups();
    }
}
