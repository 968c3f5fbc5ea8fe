/*
 * Pairs subscription details with a status for a details lookup; both fields start null and sit
 * behind trivial accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrDetails extends HCIServiceResult
{
    @Expose
    public HCISubscrDetails details;
    @Expose
    public HCISubscrResultStatus result;

    public HCISubscrDetails getDetails() {
        return details;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setDetails(HCISubscrDetails details) {
        this.details = details;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }
}
