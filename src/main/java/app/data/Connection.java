package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.Alternatives;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.data.TalnolorDataTypes.ConnectionErrorType;
import de.talnolor.data.TalnolorDataTypes.ConnectionGisType;
import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.data.TalnolorDataTypes.ReservationState;
import de.talnolor.data.TalnolorDataTypes.SubscriptionState;

/**
 * One connection found by a search, with parts, times, tariff and states.
 */
public interface Connection extends MessageContainer {
    public Measure getMeasure();
    public int getTransfers();
    /**
     * The id "MASTERCON-0" always sorts first in ConnectionComparator.
     */
    public String getId();
    public TalnolorDataTypes.Alternatives getAlternatives();
    public int getChangeCount();
    /**
     * Compared by ConnectionComparator for sort type ordinal 5.
     */
    public int getSortValue();
    public boolean isPartial();
    public ConnectionPart getPart(int id);
    public TimeRange getTimeRange();
    public boolean isReservable();
    public TalnolorDataTypes.ReservationState getReservationState();
    public int getPriceCount();
    public TalnolorDataTypes.SubscriptionState getSubscriptionState();
    public DepartureInfo getArrival();
    public DepartureInfo getDeparture();
    public int getDistance();
    public String getReconstructionKey();
    public TariffInfo getTariff();
    public String getHash();
    public TalnolorDataTypes.ChangeRating getChangeRating();
    public TalnolorDataTypes.ConnectionErrorType getErrorType();
    /**
     * Compared by ConnectionComparator for sort type ordinal 3.
     */
    public int getTotalTime();
    /**
     * Its day is combined with departure and arrival times when comparing by time.
     */
    public DateTime getStartTime();
    public TalnolorDataTypes.ConnectionGisType getGisType();
    public int getIndex();
    public Sot getSot();
    public String getProductName();
    public boolean isCancelled();
    public void setTariff(TariffInfo price);
    public TalnolorDataTypes.ProblemState getProblemState();
}
