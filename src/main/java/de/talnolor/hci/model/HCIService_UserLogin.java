/*
 * Wraps a user login request and the matching result for JSON mapping; since the fields are
 * public, callers may bypass the getters and setters, which add no logic.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIService_UserLogin
{

    @Expose
    public HCIServiceRequest_UserLogin req;
    @Expose
    public HCIServiceResult_UserLogin res;

    public HCIServiceRequest_UserLogin getReq()
    {
        return req;
    }

    public HCIServiceResult_UserLogin getRes()
    {
        return res;
    }

    public void setReq(HCIServiceRequest_UserLogin req)
    {
        this.req = req;
    }

    public void setRes(HCIServiceResult_UserLogin res)
    {
        this.res = res;
    }

}
