/*
 * A journey section that is at once a trip, a stop list and a connection part. Paired defaults
 * forward to each other, so an implementation overrides one method of each pair. Where Trip and
 * ConnectionPart both supply a member, Java requires the explicit choice made below.
 */
package app.data;

import app.http.TaskFactory;
import app.listener2.RequestListener2;

public interface Journey extends Trip, JourneyStops, ConnectionPart {
    /** The journey's trip data (id, line, headsign): the journey itself. */
    default TripInfo getTripInfo() {
        return this;
    }
    default Labeled getLabeled() {
        return getReservation();
    }
    default boolean isExpanded() {
        return isIncomplete();
    }
    default void setLabeled(Labeled labeled) {
        setReservation(labeled);
    }
    default Trip getTrip(int index) {
        return getParallelTrip(index);
    }
    default int getTripCount() {
        return getParallelTripCount();
    }

    // The same section under the names of the stored and HCI journey sections.

    default Labeled getReservation() {
        return getLabeled();
    }

    default void setReservation(Labeled reservation) {
        setLabeled(reservation);
    }

    default Trip getParallelTrip(int index) {
        return getTrip(index);
    }

    default int getParallelTripCount() {
        return getTripCount();
    }

    default boolean isIncomplete() {
        return isExpanded();
    }

    // A journey section is both a trip and a section: validity and styles are the trip's,
    // cancellation, realtime and loading the section's.

    @Override
    default boolean isValid() {
        // isValid follows Trip's rule and asks isRealtime, while isRealtime and isComplete follow
        // ConnectionPart's rule and call each other, so one of those two needs an override.
        return Trip.super.isValid();
    }

    @Override
    default boolean isCancelled() {
        // As a result, a journey counts as cancelled exactly when it is not realtime, unless these
        // methods are overridden.
        return ConnectionPart.super.isCancelled();
    }

    @Override
    default boolean isRealtime() {
        return ConnectionPart.super.isRealtime();
    }

    /**
     * Declared again without a body, so each journey gives its own duration.
     */
    @Override
    int getDuration();

    @Override
    default String getProductKey() {
        return Trip.super.getProductKey();
    }

    @Override
    default LineKey getLineKey() {
        return Trip.super.getLineKey();
    }

    @Override
    default LineStyleInfo getLineStyle() {
        return Trip.super.getLineStyle();
    }

    @Override
    default LineStyleInfo getSecondaryLineStyle() {
        return Trip.super.getSecondaryLineStyle();
    }

    @Override
    default void load(TaskFactory taskFactory, RequestListener2 listener) {
        ConnectionPart.super.load(taskFactory, listener);
    }

    @Override
    default boolean isComplete() {
        return ConnectionPart.super.isComplete();
    }

    @Override
    default StopSequence getStopSequence() {
        return ConnectionPart.super.getStopSequence();
    }

    @Override
    default void setStopSequence(StopSequence stopSequence) {
        ConnectionPart.super.setStopSequence(stopSequence);
    }
}
