/*
 * Holds a test request and its result side by side for JSON mapping; each accessor reads or
 * replaces one public field and accepts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIService_Test
{

    @Expose
    public HCIServiceRequest_Test req;
    @Expose
    public HCIServiceResult_Test res;

    public HCIServiceRequest_Test getReq()
    {
        return req;
    }

    public HCIServiceResult_Test getRes()
    {
        return res;
    }

    public void setReq(HCIServiceRequest_Test req)
    {
        this.req = req;
    }

    public void setRes(HCIServiceResult_Test res)
    {
        this.res = res;
    }

}
