/*
 * Holds user details, a status and a user id for a user-update call, with the same three fields
 * and accessors as the user-create result.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrUserUpdate extends HCIServiceResult
{
    @Expose
    public HCISubscrUserDetails details;
    @Expose
    public HCISubscrResultStatus result;
    @Expose
    public String userId;

    public HCISubscrUserDetails getDetails() {
        return details;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public void setDetails(HCISubscrUserDetails details) {
        this.details = details;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
