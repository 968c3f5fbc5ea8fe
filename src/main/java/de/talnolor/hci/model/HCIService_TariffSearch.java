/*
 * Pairs one tariff search request with its result in a single JSON-mapped holder; the getters and
 * setters only read and replace the two public fields, with no checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIService_TariffSearch
{

    @Expose
    public HCIServiceRequest_TariffSearch req;
    @Expose
    public HCIServiceResult_TariffSearch res;

    public HCIServiceRequest_TariffSearch getReq()
    {
        return req;
    }

    public HCIServiceResult_TariffSearch getRes()
    {
        return res;
    }

    public void setReq(HCIServiceRequest_TariffSearch req)
    {
        this.req = req;
    }

    public void setRes(HCIServiceResult_TariffSearch res)
    {
        this.res = res;
    }

}
