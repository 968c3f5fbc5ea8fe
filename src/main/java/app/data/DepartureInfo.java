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
    default boolean isRealtime() {
        return getDepartureRealtime() != -1 || getArrivalRealtime() != -1;
    }

    /**
     * Returns whether this departure is marked as delayed.
     *
     * @return true if this departure is marked as delayed.
     */
    default boolean isDelayed() {
        return getDelay() > 0;
    }

    /**
     * Returns whether this trip has been canceled.
     *
     * @return true if this trip has been canceled.
     */
    default boolean isCanceled() {
        return isDepartureCancelled() || isArrivalCancelled();
    }

    /** Whether the trip is cancelled on part of its route (a board entry's journey says so). */
    default boolean isPartCanceled() {
        return false;
    }

    /**
     * Returns whether the platform has been changed.
     *
     * @return whether the platform has been changed.
     */
    default boolean hasPlatformChange() {
        return isDeparturePlatformChanged() || isArrivalPlatformChanged();
    }

    /**
     * Returns the delay.
     *
     * @return the delay.
     */
    default int getDelay() {
        if (getDepartureRealtime() != -1) {
            return getDepartureRealtime() - getDepartureTime();
        }
        return getArrivalRealtime() != -1 ? getArrivalRealtime() - getArrivalTime() : 0;
    }

    /**
     * Returns the index of the scheduled platform of this departure.
     *
     * @return the index of the scheduled platform of this departure.
     */
    default int getPlannedPlatformIndex() {
        return -1;
    }

    /**
     * Returns the scheduled platform of this departure.
     *
     * @return the scheduled platform of this departure.
     */
    default Platform getPlatform() {
        return getDeparturePlatform() != null ? getDeparturePlatform() : getArrivalPlatform();
    }

    /**
     * Returns the actual delay of this trip.
     *
     * @return the actual delay of this trip.
     */
    default int getActualDelay() {
        return getDelay();
    }

    /**
     * Returns the new platform, if this departure has a changed platform.
     *
     * @return the new platform.
     */
    default Platform getChangedPlatform() {
        return hasPlatformChange() ? getPlatform() : null;
    }

    /**
     * Returns the index of the platform from which this trip departs.
     *
     * @return the index of the platform from which this trip departs.
     */
    default int getTrackIndex() {
        return -1;
    }

    /**
     * Returns whether this is the first stop of the trip.
     *
     * @return whether this is the first stop of the trip.
     */
    default boolean isFirst() {
        return false;
    }

    /**
     * Returns the sequence number of this departure.
     *
     * @return the sequence number of this departure.
     */
    default int getSequence() {
        return -1;
    }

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
    default int getLoadCount() {
        return -1;
    }

    /**
     * Returns the maximum number of travellers.
     *
     * @return the maximum number of travellers.
     */
    default int getCapacity() {
        return -1;
    }

    /**
     * Returns whether this is the terminating stop of the trip.
     *
     * @return whether this is the terminating stop of the trip.
     */
    default boolean isLast() {
        return false;
    }

    /**
     * Returns whether this trip has departed on time.
     *
     * @return whether this trip has departed on time.
     */
    default boolean isOnTime() {
        return isRealtime() && getDelay() == 0;
    }

    /**
     * Returns the count of this departure.
     *
     * @return the count of this departure.
     */
    default int getCount() {
        return -1;
    }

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
    default boolean isBoarding() {
        return !isDepartureTimeHidden() && !isDepartureCancelled();
    }

    /**
     * Returns whether this departure has an exit restriction.
     *
     * @return whether this departure has an exit restriction.
     */
    default boolean isAlighting() {
        return !isArrivalTimeHidden() && !isArrivalCancelled();
    }

    // The stop as the stored and HCI stops give it: arrival and departure each with planned and
    // realtime minutes (-1 without realtime), time zone offset, platform, platform change,
    // cancellation, approximate delay and hidden time; values that a stop doesn't know answer -1
    // or false above.

    int getArrivalTime();

    int getDepartureTime();

    int getArrivalRealtime();

    int getDepartureRealtime();

    int getArrivalTimezoneOffset();

    int getDepartureTimezoneOffset();

    Platform getArrivalPlatform();

    Platform getDeparturePlatform();

    boolean isArrivalPlatformChanged();

    boolean isDeparturePlatformChanged();

    boolean isArrivalCancelled();

    boolean isDepartureCancelled();

    boolean isArrivalApproxDelay();

    boolean isDepartureApproxDelay();

    boolean isArrivalTimeHidden();

    boolean isDepartureTimeHidden();

    boolean isAdditionalStop();

    // The same times under the names of the station table and the trip views.

    default int getScheduledDepartureTime() {
        return getDepartureTime();
    }

    default int getScheduledArrivalTime() {
        return getArrivalTime();
    }

    default int getRealtimeDepartureTime() {
        return getDepartureRealtime();
    }

    default int getRealtimeArrivalTime() {
        return getArrivalRealtime();
    }

    default boolean hasDepartureRealtime() {
        return getDepartureRealtime() != -1;
    }

    default boolean isDepartureHidden() {
        return isDepartureTimeHidden();
    }

    default boolean isArrivalHidden() {
        return isArrivalTimeHidden();
    }

    default boolean isPlatformChangedDeparture() {
        return isDeparturePlatformChanged();
    }

    default boolean isPlatformChangedArrival() {
        return isArrivalPlatformChanged();
    }

    /** Minutes of delay at departure, -1 without a real-time or planned time. */
    default int getDepartureDelay() {
        if (getDepartureRealtime() == -1 || getDepartureTime() == -1) {
            return -1;
        }
        return app.hci.HciUtils.minutesBetween(getDepartureRealtime(), getDepartureTime());
    }

    /** Minutes of delay at arrival, -1 without a real-time or planned time. */
    default int getArrivalDelay() {
        if (getArrivalRealtime() == -1 || getArrivalTime() == -1) {
            return -1;
        }
        return app.hci.HciUtils.minutesBetween(getArrivalRealtime(), getArrivalTime());
    }
}
