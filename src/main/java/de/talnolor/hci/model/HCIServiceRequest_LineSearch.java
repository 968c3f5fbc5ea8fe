/*
 * Holds search parameters as public @Expose fields with getters and setters that pass values
 * through unchanged. In HCIServiceRequest_JourneyTree getStatus starts true, but here every
 * Boolean starts false, getStatus included. A new instance therefore has all four flags off until
 * a setter turns them on. The two filter lists start empty, and the two string fields start null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LineSearch extends HCIServiceRequest {

    @Expose
    public List<HCIHimFilter> himFltrL = new ArrayList<>();

    /**
     * himPubDateB and himPubDateE are separate strings with no default; nothing here requires both
     * to be set together or compares them.
     */
    @Expose
    public String himPubDateB;

    @Expose
    public String himPubDateE;

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    @DefaultValue(value = "false")
    public Boolean getStatus = false;

    @Expose
    @DefaultValue(value = "false")
    public Boolean himValidToday = false;

    /**
     * reqHimMsgs and reslvHimMsgs are independent flags; setting one leaves the other unchanged.
     */
    @Expose
    @DefaultValue(value = "false")
    public Boolean reqHimMsgs = false;

    @Expose
    @DefaultValue(value = "false")
    public Boolean reslvHimMsgs = false;

    public Boolean getGetStatus() {
        return getStatus;
    }

    public List<HCIHimFilter> getHimFltrL() {
        return himFltrL;
    }

    public String getHimPubDateB() {
        return himPubDateB;
    }

    public String getHimPubDateE() {
        return himPubDateE;
    }

    public Boolean getHimValidToday() {
        return himValidToday;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public Boolean getReqHimMsgs() {
        return reqHimMsgs;
    }

    public Boolean getReslvHimMsgs() {
        return reslvHimMsgs;
    }

    public void setGetStatus(Boolean getStatus) {
        this.getStatus = getStatus;
    }

    public void setHimFltrL(List<HCIHimFilter> himFltrL) {
        this.himFltrL = himFltrL;
    }

    public void setHimPubDateB(String himPubDateB) {
        this.himPubDateB = himPubDateB;
    }

    public void setHimPubDateE(String himPubDateE) {
        this.himPubDateE = himPubDateE;
    }

    public void setHimValidToday(Boolean himValidToday) {
        this.himValidToday = himValidToday;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setReqHimMsgs(Boolean reqHimMsgs) {
        this.reqHimMsgs = reqHimMsgs;
    }

    public void setReslvHimMsgs(Boolean reslvHimMsgs) {
        this.reslvHimMsgs = reslvHimMsgs;
    }
}
