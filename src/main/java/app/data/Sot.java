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
}
