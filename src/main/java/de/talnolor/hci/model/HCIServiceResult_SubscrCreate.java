/*
 * Holds details, a status and a numeric subscription id for a create call; only the id has a
 * default value.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrCreate extends HCIServiceResult
{
    @Expose
    public HCISubscrDetails details;
    @Expose
    public HCISubscrResultStatus result;
    @Expose
    @DefaultValue ("0")
    public Integer subscrId = 0;

    public HCISubscrDetails getDetails() {
        return details;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public void setDetails(HCISubscrDetails details) {
        this.details = details;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setSubscrId(Integer subscrId) {
        this.subscrId = subscrId;
    }
}
