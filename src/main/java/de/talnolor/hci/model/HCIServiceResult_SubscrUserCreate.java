/*
 * Holds user details, a status and a user id for a user-create call. All three start null and are
 * filled through setters or by direct writes to the public fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrUserCreate extends HCIServiceResult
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
