/*
 * Setters for departure, arrival, direction, anchor mode and indoor; HciRequestBuilder fills them
 * only when it is given a non-null implementation.
 */
package app.trip.request;

import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIPTSearchMode;

import java.util.List;

public interface JourneySearchParams {
    public void setDepLocL(List<HCILocation> depLocL);

    public void setArrLocL(List<HCILocation> arrLocL);

    public void setOutFrwd(Boolean outFrwd);

    public void setRetFrwd(Boolean retFrwd);

    public void setPt(HCIPTSearchMode pt);

    public void setIndoor(Boolean indoor);
}
