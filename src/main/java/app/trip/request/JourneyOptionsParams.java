/*
 * Setters and filter-list accessors that HciRequestBuilder fills, so it can work on any HCI
 * service request without knowing its concrete class. TripSearchRequest, SearchOnTripRequest and
 * PartialSearchRequest implement it through methods from their HCI base classes.
 */
package app.trip.request;

import de.talnolor.hci.model.HCIAntiViaLocation;
import de.talnolor.hci.model.HCIGisFilter;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCITariffRequest;
import de.talnolor.hci.model.HCIViaLocation;

import java.util.List;

public interface JourneyOptionsParams {
    public void setViaLocL(List<HCIViaLocation> viaLocL);

    public void setAntiViaLocL(List<HCIAntiViaLocation> avLocL);

    public void setEconomic(Boolean economic);

    public void setMinChgTime(Integer minChgTime);

    public void setExtChgTime(Integer extChgTime);

    public void setMaxChg(Integer maxChg);

    public void setTrfReq(HCITariffRequest trfReq);

    public void setSupplChgTime(Integer supplChgTime);

    public void setUshrp(Boolean ushrp);

    /**
     * HciRequestBuilder appends to the returned list, so it must be non-null and modifiable.
     */
    public List<HCIJourneyFilter> getJnyFltrL();

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL);

    public List<HCIGisFilter> getGisFltrL();

    public void setGisFltrL(List<HCIGisFilter> gisFltrL);


    public void setGetPasslist(Boolean getPasslist);

    public void setGetPolyline(Boolean getPolyline);

    public void setGetTariff(Boolean getTariff);

    public void setGetEco(Boolean getEco);
}
