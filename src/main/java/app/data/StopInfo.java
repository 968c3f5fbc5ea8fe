package app.data;

import de.talnolor.data.Location;

/**
 * A stop with its display name, name, note, track, location, code and time; its messages come from
 * MessageContainer.
 */
public interface StopInfo extends MessageContainer {

    /**
     * Returns the display name of this stop.
     *
     * @return the display name of this stop.
     */
    String getDisplayName();

    /**
     * Returns the note associated with this stop.
     *
     * @return the note associated with this stop.
     */
    String getNote();

    /**
     * Returns the name of this stop.
     *
     * @return the name of this stop.
     */
    String getName();

    /**
     * Returns the track of this stop.
     *
     * @return the track of this stop.
     */
    String getTrack();

    /**
     * Returns the location of this stop.
     *
     * @return the location of this stop.
     */
    Location getLocation();

    /**
     * Returns the code associated with this stop.
     *
     * @return the code associated with this stop.
     */
    String getCode();

    /**
     * Returns the time of this stop.
     *
     * @return the time of this stop.
     */
    DateTime getTime();

    /** Id of the group this stop (an event) belongs to; null when it has none. */
    default String getGroupId() {
        return null;
    }

    /** Content shown in a web view; null when there is none. */
    default String getWebview() {
        return null;
    }

    /** Address of the stop's page; null when there is none. */
    default String getUrl() {
        return null;
    }

    /** Address of the stop's (an event's) image; null when it has none. */
    default String getImageUrl() {
        return null;
    }

    /** Name of the stop's own icon; null when it has none. */
    default String getIcon() {
        return null;
    }

    /** The same as getIcon (EventGroupIconLoader reads it so). */
    default String getIconName() {
        return getIcon();
    }

    /** The same as getGroupId (EventGroupIconLoader reads it so). */
    default String getEventGroupId() {
        return getGroupId();
    }
}
