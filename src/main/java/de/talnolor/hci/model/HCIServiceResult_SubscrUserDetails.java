/*
 * Pairs user details with a status for a user-details lookup. It has no userId field, unlike the
 * user create and update results.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrUserDetails extends HCIServiceResult
{
    @Expose
    public HCISubscrUserDetails details;
    @Expose
    public HCISubscrResultStatus result;

    public HCISubscrUserDetails getDetails() {
        return details;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setDetails(HCISubscrUserDetails details) {
        this.details = details;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }
}
