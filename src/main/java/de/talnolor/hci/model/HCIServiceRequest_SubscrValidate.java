/*
 * Carries the two inputs of a subscription validation request, a subscription id and a user id, as
 * exposed public fields with plain getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_SubscrValidate extends HCIServiceRequest {
    /**
     * Boxed Integer, so an unset id stays null rather than zero.
     */
    @Expose
    public Integer subscrId;
    @Expose
    public String userId;

    /**
     * Subscription id
     */
    public Integer getSubscrId() {
        return subscrId;
    }

    /**
     * userid
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Subscription id
     *
     * @see #getSubscrId
     */
    public void setSubscrId(Integer subscrId) {
        this.subscrId = subscrId;
    }

    /**
     * userid
     *
     * @see #getUserId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
