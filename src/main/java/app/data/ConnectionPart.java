package app.data;

import app.http.TaskFactory;
import app.listener2.RequestListener2;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;

/**
 * One leg of a connection: times, distance, line styles, attributes and platform indices. Its stop
 * sequence comes through Connectable.
 */
public interface ConnectionPart extends MessageContainer, Connectable {
    /** -1: a section does not know its count of changes. */
    public default int getChangeCount() {
        return -1;
    }
    public TalnolorDataTypes.ChangeRating getChangeRating();
    public int getDistance();
    public int getDuration();
    public default DepartureInfo getArrival() {
        return getArrivalStop();
    }
    public default DepartureInfo getDeparture() {
        return getDepartureStop();
    }
    /** -1: the section's first and last stop index are not known. */
    public default int getFirstIndex() {
        return -1;
    }
    public default int getLastIndex() {
        return -1;
    }
    public LineStyleInfo getLineStyle();
    /** The line style of the section's product: getLineStyle. */
    public default LineStyleInfo getProduct() {
        return getLineStyle();
    }
    public LineStyleInfo getSecondaryLineStyle();
    public LineKey getLineKey();
    public String getName();
    public Indexed<Attribute> getAttributes();
    public int getPlatformIndex();
    public int getTrackIndex();
    public default boolean matches(boolean b) {
        return false;
    }
    public default boolean isValid() {
        return !isCancelled();
    }

    // Members of the stored and HCI sections; departure and arrival stops are the same stops as
    // getDeparture and getArrival.

    default DepartureInfo getDepartureStop() {
        return getDeparture();
    }

    default DepartureInfo getArrivalStop() {
        return getArrival();
    }

    default int getChangeDuration() {
        return -1;
    }

    default int getPriority() {
        return -1;
    }

    default int getOccupancy() {
        return -1;
    }

    default boolean setDetour(boolean isDetour) {
        return false;
    }

    default boolean isCancelled() {
        return !isValid();
    }

    default boolean isRealtime() {
        return isComplete();
    }

    @Override
    default boolean isComplete() {
        return isRealtime();
    }

    default void accept(TaskFactory taskFactory, RequestListener2 listener) {
        load(taskFactory, listener);
    }

    @Override
    default void load(TaskFactory taskFactory, RequestListener2 listener) {
        accept(taskFactory, listener);
    }

    default StopSequence toJson() {
        return getStopSequence();
    }

    @Override
    default StopSequence getStopSequence() {
        return toJson();
    }

    default void setExtra(StopSequence value) {
        setStopSequence(value);
    }

    @Override
    default void setStopSequence(StopSequence value) {
        setExtra(value);
    }

    /** Metres of ascent along the section, -1 when not known. */
    default int getPositiveAltitude() {
        return -1;
    }

    /** Metres of descent along the section, -1 when not known. */
    default int getNegativeAltitude() {
        return -1;
    }

    /** Highest point of the section in metres, -1 when not known. */
    default int getMaximumAltitude() {
        return -1;
    }

    /** Lowest point of the section in metres, -1 when not known. */
    default int getMinimumAltitude() {
        return -1;
    }

    /** Whether a search from (or, with arrival, to) a stop inside the section can be made. */
    default boolean isPartialSearchAvailable(boolean arrival) {
        return false;
    }

    /** Whether push messages are subscribed for the section; false for a section that keeps none. */
    default boolean isSubscribed() {
        return false;
    }

    /** Key of the product style of the section's line, null without a line. */
    default String getProductKey() {
        LineKey line = getLineKey();
        return line != null ? line.getProductKey() : null;
    }
}
