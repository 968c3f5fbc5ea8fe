/*
 * Carries a trip search request together with its result as one JSON-mapped object; both fields
 * start null and the setters replace them without any validation.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIService_TripSearch
{

    @Expose
    public HCIServiceRequest_TripSearch req;
    @Expose
    public HCIServiceResult_TripSearch res;

    public HCIServiceRequest_TripSearch getReq()
    {
        return req;
    }

    public HCIServiceResult_TripSearch getRes()
    {
        return res;
    }

    public void setReq(HCIServiceRequest_TripSearch req)
    {
        this.req = req;
    }

    public void setRes(HCIServiceResult_TripSearch res)
    {
        this.res = res;
    }

}
