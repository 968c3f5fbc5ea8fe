/*
 * Holds a status and the list of bad service days reported by a validate call.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_SubscrValidate extends HCIServiceResult
{
    /**
     * Starts as an empty ArrayList, so "no bad days" reads as an empty list rather than null.
     * getBadServiceDays hands back this live list, not a copy.
     */
    @Expose
    public List<HCISubscrBadServiceDay> badServiceDays = new ArrayList<HCISubscrBadServiceDay>();
    @Expose
    public HCISubscrResultStatus result;

    public List<HCISubscrBadServiceDay> getBadServiceDays() {
        return badServiceDays;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setBadServiceDays(List<HCISubscrBadServiceDay> badServiceDays) {
        this.badServiceDays = badServiceDays;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }
}
