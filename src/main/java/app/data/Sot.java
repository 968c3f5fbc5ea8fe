package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.SotMode;

/**
 * Identified by id, code and name, with URL, label and mode.
 */
public interface Sot {
    public String getId();
    public String getName();
    public String getCode();
    public String getUrl();
    public String getLabel();
    public TalnolorDataTypes.SotMode getMode();

    /** The train the traveller is on. */
    public String getTrainName();

    /** The same train, as the connection view names it. */
    public default String getJourneyName() {
        return getTrainName();
    }

    public String getLine();
    public String getDirection();

    /** The stop of the position (the change, passed or destination stop). */
    public String getStopName();

    /** Shown when the stop has no name of its own. */
    public String getAlternativeStopName();

    /** The platform at a change stop, when it has changed. */
    public String getNewPlatform();
}
