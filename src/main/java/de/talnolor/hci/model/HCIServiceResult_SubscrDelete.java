/*
 * Holds a status plus the subscription id and user id of a delete call. Unlike the create and
 * update results, subscrId here has no default and starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrDelete extends HCIServiceResult
{
    @Expose
    public HCISubscrResultStatus result;
    /**
     * getSubscrId returns null until this is set, and unboxing that null to int throws a
     * NullPointerException.
     */
    @Expose
    public Integer subscrId;
    @Expose
    public String userId;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public String getUserId() {
        return userId;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setSubscrId(Integer subscrId) {
        this.subscrId = subscrId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
