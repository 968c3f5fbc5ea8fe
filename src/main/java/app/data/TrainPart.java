package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.IVGisType;

/**
 * Connection part with section data, category, reservation and bike flags.
 */
public interface TrainPart extends ConnectionPart, SectionList {
    public String getCategory();
    public SectionStore getSectionStore();
    public boolean hasReservation();
    public TalnolorDataTypes.IVGisType getIvGisType();
    public boolean isBikeAllowed();
    public boolean isReserved();
}
