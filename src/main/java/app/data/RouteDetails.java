package app.data;

import java.util.Collection;

/**
 * Route entry with categories, stop count, platform, price and direction.
 */
public interface RouteDetails extends MessageContainer {
    public Collection<AboCategory> getCategories();
    public String getDescription();
    public int getStopCount();
    public ProductGroup2 getExternalContent();
    public String getId();
    public int getOrder();
    public String getPlatform();
    public PriceInfo getPrice();
    public String getDirection();
    /** Name of the product icon (drawable "haf_" + name), null for none. */
    public String getIconResource();
    /** Index of the connection's section where the route starts, -1 when not known. */
    public int getFromSecRef();
    /** Index of the connection's section where the route ends, -1 when not known. */
    public int getToSecRef();
}
