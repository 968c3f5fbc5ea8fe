/*
 * A moving trip that is also a message container, with a date, end stops, distance, index and time
 * ranges; moveTo gives a GeoPoint for a given time.
 */
package app.data;

import de.talnolor.data.GeoPoint;

public interface Mover extends Trip, MessageContainer {
    public DateTime getDate();
    public DepartureInfo getArrival();
    public DepartureInfo getDeparture();
    public int getDistance();
    public int getIndex();
    public Indexed<TimeRange> getRanges();
    public boolean isPassed();
    public GeoPoint moveTo(long time, int[] indices, boolean flag);
    public void setTime(long time);

    /** The journey whose stops this vehicle runs, once loaded; null before. */
    default JourneyStops getLinkedJourney() {
        return null;
    }

    /**
     * False unless getLinkedJourney is overridden.
     */
    default boolean hasLinkedJourney() {
        return getLinkedJourney() != null;
    }
}
