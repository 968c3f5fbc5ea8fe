package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;

/**
 * One leg of a connection: times, distance, line styles, attributes and platform indices. Its stop
 * sequence comes through Connectable.
 */
public interface ConnectionPart extends MessageContainer, Connectable {
    public int getChangeCount();
    public TalnolorDataTypes.ChangeRating getChangeRating();
    public int getDistance();
    public int getDuration();
    public DepartureInfo getArrival();
    public DepartureInfo getDeparture();
    public int getFirstIndex();
    public int getLastIndex();
    public LineStyleInfo getLineStyle();
    public LineStyleInfo getSecondaryLineStyle();
    public LineKey getLineKey();
    public String getName();
    public Indexed<Attribute> getAttributes();
    public int getPlatformIndex();
    public int getTrackIndex();
    public boolean matches(boolean b);
    public boolean isValid();
}
