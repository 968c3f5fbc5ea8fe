package app.flyout.data;

/**
 * Base class of the map data items.
 */
public abstract class FlyoutItem {

    /**
     * Holds no state; subclasses carry all the data.
     */
    public FlyoutItem() {

    }

}
