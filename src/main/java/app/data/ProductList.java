package app.data;

import java.util.List;

/**
 * Offers of a product group, with availability and messages, which are also reachable by index
 * through MessageContainer.
 */
public interface ProductList extends MessageContainer {

    /**
     * Returns the offers in this product list.
     *
     * @return the offers in this product list.
     */
    Iterable<Offer> getOffers();

    /**
     * Returns whether this product list is available.
     *
     * @return whether this product list is available.
     */
    boolean isAvailable();

    /**
     * Returns the messages associated with this product list.
     *
     * @return the messages associated with this product list.
     */
    List<MessageInfo> getMessages();

    /**
     * Returns the product group of this product list.
     *
     * @return the product group of this product list.
     */
    ProductGroup2 getProductGroup();
}
