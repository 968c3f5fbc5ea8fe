/*
 * Groups a user search request with its result so both map to and from one JSON object; the
 * accessors hold no state beyond the two public fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIService_UserSearch
{

    @Expose
    public HCIServiceRequest_UserSearch req;
    @Expose
    public HCIServiceResult_UserSearch res;

    public HCIServiceRequest_UserSearch getReq()
    {
        return req;
    }

    public HCIServiceResult_UserSearch getRes()
    {
        return res;
    }

    public void setReq(HCIServiceRequest_UserSearch req)
    {
        this.req = req;
    }

    public void setRes(HCIServiceResult_UserSearch res)
    {
        this.res = res;
    }

}
