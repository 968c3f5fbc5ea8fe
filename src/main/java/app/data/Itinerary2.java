/*
 * Gives its product groups as an iterable and nothing else.
 */
package app.data;

public interface Itinerary2 {
    public Iterable<ProductGroup> getProductGroups();
}
