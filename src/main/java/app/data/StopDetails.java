package app.data;

/**
 * Departure data for a stop: entries and departure info by index, lines, tracks, time ranges,
 * attributes, priority, start time, notes and links, plus messages.
 */
public interface StopDetails extends MessageContainer, Connectable {

    /**
     * Returns the number of entries at this stop.
     *
     * @return the number of entries.
     */
    int getEntryCount();

    /**
     * Returns the number of lines at this stop.
     *
     * @return the number of lines at this stop.
     */
    int getLineCount();

    /**
     * Returns the platforms or directions available at this stop.
     *
     * @return the platforms or directions available at this stop.
     */
    Indexed<String> getTracks();

    /**
     * Returns the time ranges of this stop.
     *
     * @return the time ranges of this stop.
     */
    Indexed<TimeRange> getTimeRanges();

    /**
     * Returns whether this stop data is valid.
     *
     * @return true if this stop data is valid.
     */
    boolean isValid();

    /**
     * Returns the attributes of this stop.
     *
     * @return the attributes of this stop.
     */
    Indexed<Attribute> getAttributes();

    /**
     * Returns the priority of this stop.
     *
     * @return the priority of this stop.
     */
    int getPriority();

    /**
     * Returns the base time of this stop.
     *
     * @return the base time of this stop.
     */
    DateTime getStartTime();

    /**
     * Returns the notes shown at this stop.
     *
     * @return the notes shown at this stop.
     */
    Indexed<String> getNotes();

    /**
     * Returns the links shown at this stop.
     *
     * @return the links shown at this stop.
     */
    Indexed<String> getLinks();

    /**
     * Returns the departure info at a specific index.
     *
     * @return the departure info at a specific index.
     */
    DepartureInfo getDepartureInfo(int index);
}
