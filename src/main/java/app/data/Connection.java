/*
 * Describes one found connection: its end stops, start date, sections, duration, transfers,
 * tariff, ratings and states. The abstract getters hold the data, and most defaults only rename
 * one of them, so one value can often be reached under two or three names. ConnectionComparator
 * orders connections through getId, getStartTime, getArrival, getDeparture, getTotalTime and
 * getSortValue.
 */
package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.Alternatives;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.data.TalnolorDataTypes.ConnectionErrorType;
import de.talnolor.data.TalnolorDataTypes.ConnectionGisType;
import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.data.TalnolorDataTypes.ReservationState;
import de.talnolor.data.TalnolorDataTypes.SubscriptionState;

public interface Connection extends MessageContainer {
    public default Measure getMeasure() {
        return getEcoInfo();
    }
    /**
     * getTransfers and getChangeCount both answer getTransferCount, so an implementation overrides
     * that one method rather than these.
     */
    public default int getTransfers() {
        return getTransferCount();
    }
    /**
     * The comparator tests this with "MASTERCON-0".equals(id), so a null id is allowed and counts
     * as an ordinary connection.
     */
    public String getId();
    public default TalnolorDataTypes.Alternatives getAlternatives() {
        return getAlternativesState();
    }
    public default int getChangeCount() {
        return getTransferCount();
    }
    /**
     * Answers 0 unless overridden, so under the comparator's ordinal-5 sort all such connections
     * compare equal on sort value.
     */
    public default int getSortValue() {
        return 0;
    }
    public default boolean isPartial() {
        return false;
    }
    /**
     * The id is passed unchanged to getSection as the section index.
     */
    public default ConnectionPart getPart(int id) {
        return getSection(id);
    }
    public default TimeRange getTimeRange() {
        return getOperatingDays();
    }
    public default boolean isReservable() {
        return false;
    }
    public TalnolorDataTypes.ReservationState getReservationState();
    public default int getPriceCount() {
        return 0;
    }
    public TalnolorDataTypes.SubscriptionState getSubscriptionState();
    public default DepartureInfo getArrival() {
        return getArrivalStop();
    }
    public default DepartureInfo getDeparture() {
        return getDepartureStop();
    }
    public int getDistance();
    public String getReconstructionKey();
    public TariffInfo getTariff();
    public default String getHash() {
        return getChecksum();
    }
    public TalnolorDataTypes.ChangeRating getChangeRating();
    public default TalnolorDataTypes.ConnectionErrorType getErrorType() {
        return getError();
    }
    /**
     * The comparator's ordinal-3 sort subtracts these values, so the shorter duration sorts first.
     */
    public default int getTotalTime() {
        return getDuration();
    }
    /**
     * The comparator joins this date's getDosDays value with both the departure and the arrival
     * stop times.
     */
    public default DateTime getStartTime() {
        return getDepartureDate();
    }
    public TalnolorDataTypes.ConnectionGisType getGisType();
    public default int getIndex() {
        return getBadElementIndex();
    }
    public Sot getSot();
    public default String getProductName() {
        return null;
    }
    /**
     * False unless isRemoved is overridden, since isRemoved answers false by default.
     */
    public default boolean isCancelled() {
        return isRemoved();
    }
    public void setTariff(TariffInfo price);
    public TalnolorDataTypes.ProblemState getProblemState();

    // The connection as the stored and HCI connections give it; values that they don't hold
    // (sort value, partial, reservable, price count, product name) answer 0, false or null above.

    DepartureInfo getDepartureStop();

    DepartureInfo getArrivalStop();

    DateTime getDepartureDate();

    /**
     * The count of sections that getSection and getPart index into; getPartCount forwards to it.
     */
    int getSectionCount();

    ConnectionPart getSection(int index);

    TimeRange getOperatingDays();

    int getDuration();

    /** Minutes of the connection's time that can be used, -1 when not known. */
    int getUsableTime();

    int getTransferCount();

    Measure getEcoInfo();

    int getHint();

    boolean isSotAllowed();

    String getChecksum();

    String getChecksumAnyDay();

    TalnolorDataTypes.ConnectionErrorType getError();

    boolean isImpAttrAvailable();

    int getBadElementIndex();

    TalnolorDataTypes.Alternatives getAlternativesState();

    default boolean isRemoved() {
        return false;
    }

    // The same values under the names of the alerts and push screens.

    default DateTime getDate() {
        return getDepartureDate();
    }

    default DateTime getDepartureTime() {
        return getDepartureDate();
    }

    default int getPartCount() {
        return getSectionCount();
    }
}
