package app.data;

import de.talnolor.data.Location;
import de.talnolor.data.Platform;

/**
 * Departure at one stop of a trip: real-time, delay and cancellation flags, planned and changed
 * platform, load against capacity, boarding and alighting restrictions, and the stop's place in
 * the trip through isFirst, isLast and getSequence.
 */
public interface DepartureInfo extends MessageContainer {

    /**
     * Returns whether this departure data is based on real-time data.
     *
     * @return true if this departure data is based on real-time data.
     */
    boolean isRealtime();

    /**
     * Returns whether this departure is marked as delayed.
     *
     * @return true if this departure is marked as delayed.
     */
    boolean isDelayed();

    /**
     * Returns whether this trip has been canceled.
     *
     * @return true if this trip has been canceled.
     */
    boolean isCanceled();

    /**
     * Returns whether the platform has been changed.
     *
     * @return whether the platform has been changed.
     */
    boolean hasPlatformChange();

    /**
     * Returns the delay.
     *
     * @return the delay.
     */
    int getDelay();

    /**
     * Returns the index of the scheduled platform of this departure.
     *
     * @return the index of the scheduled platform of this departure.
     */
    int getPlannedPlatformIndex();

    /**
     * Returns the scheduled platform of this departure.
     *
     * @return the scheduled platform of this departure.
     */
    Platform getPlatform();

    /**
     * Returns the actual delay of this trip.
     *
     * @return the actual delay of this trip.
     */
    int getActualDelay();

    /**
     * Returns the new platform, if this departure has a changed platform.
     *
     * @return the new platform.
     */
    Platform getChangedPlatform();

    /**
     * Returns the index of the platform from which this trip departs.
     *
     * @return the index of the platform from which this trip departs.
     */
    int getTrackIndex();

    /**
     * Returns whether this is the first stop of the trip.
     *
     * @return whether this is the first stop of the trip.
     */
    boolean isFirst();

    /**
     * Returns the sequence number of this departure.
     *
     * @return the sequence number of this departure.
     */
    int getSequence();

    /**
     * Returns the attributes applicable to this trip.
     *
     * @return the attributes applicable to this trip.
     */
    Indexed<Attribute> getAttributes();

    /**
     * Returns the number of travellers at this stop.
     *
     * @return the number of travellers at this stop.
     */
    int getLoadCount();

    /**
     * Returns the maximum number of travellers.
     *
     * @return the maximum number of travellers.
     */
    int getCapacity();

    /**
     * Returns whether this is the terminating stop of the trip.
     *
     * @return whether this is the terminating stop of the trip.
     */
    boolean isLast();

    /**
     * Returns whether this trip has departed on time.
     *
     * @return whether this trip has departed on time.
     */
    boolean isOnTime();

    /**
     * Returns the count of this departure.
     *
     * @return the count of this departure.
     */
    int getCount();

    /**
     * Returns the location of this departure.
     *
     * @return the location of this departure.
     */
    Location getLocation();

    /**
     * Returns whether this departure has a boarding restriction.
     *
     * @return whether this departure has a boarding restriction.
     */
    boolean isBoarding();

    /**
     * Returns whether this departure has an exit restriction.
     *
     * @return whether this departure has an exit restriction.
     */
    boolean isAlighting();
}
