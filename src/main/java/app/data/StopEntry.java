package app.data;

/**
 * One stop entry with code, rank, attributes, distance, name, load and description, plus its
 * messages.
 */
public interface StopEntry extends MessageContainer {

    /**
     * Returns the code associated with this stop.
     *
     * @return the code associated with this stop.
     */
    String getCode();

    /**
     * Returns the stop importance.
     *
     * @return the stop's rank.
     */
    int getRank();

    /**
     * Returns the stop's attributes.
     *
     * @return the stop's attributes.
     */
    Indexed<Attribute> getAttributes();

    /**
     * Returns the distance to this stop.
     *
     * @return the distance to this stop.
     */
    int getDistance();

    /**
     * Returns the name of this stop.
     *
     * @return the name of this stop.
     */
    String getName();

    /**
     * Returns the load at this stop.
     *
     * @return the load at this stop.
     */
    int getLoad();

    /**
     * Returns the description of this stop.
     *
     * @return the description of this stop.
     */
    String getDescription();

    /** Index of the stop's first point in its section's polyline; -1 when not known. */
    default int getPolylineStartIndex() {
        return -1;
    }

    /** Index of the stop's last point in its section's polyline; -1 when not known. */
    default int getPolylineEndIndex() {
        return -1;
    }

    /** Key of the entry's icon: its code. */
    default String getIconKey() {
        return getCode();
    }
}
