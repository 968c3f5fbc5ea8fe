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
}
