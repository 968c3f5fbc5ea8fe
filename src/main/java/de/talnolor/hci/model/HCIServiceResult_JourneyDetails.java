/*
 * Holds one HCIJourney with an HCICommon, three Strings and a list of HCIMessage. Only globMsgL
 * has a default, an empty list; journey, common and the Strings stay null until their setters run.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyDetails extends HCIServiceResult {

    @Expose
    public HCICommon common;
    /**
     * fpB, fpE and planrtTS are stored exactly as given; nothing here orders, parses or checks
     * them.
     */
    @Expose
    public String fpB;
    @Expose
    public String fpE;
    @Expose
    public HCIJourney journey;
    @Expose
    public String planrtTS;
    /**
     * Starts empty, so a reply without messages gives size 0 here, not null.
     */
    @Expose
    public List<HCIMessage> globMsgL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public String getFpB() {
        return fpB;
    }

    public String getFpE() {
        return fpE;
    }

    public List<HCIMessage> getGlobMsgL() {
        return globMsgL;
    }

    public HCIJourney getJourney() {
        return journey;
    }

    public String getPlanrtTS() {
        return planrtTS;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    public void setFpE(String fpE) {
        this.fpE = fpE;
    }

    public void setGlobMsgL(List<HCIMessage> globMsgL) {
        this.globMsgL = globMsgL;
    }

    /**
     * Replaces the single journey; unlike the list results there is no collection to add to.
     */
    public void setJourney(HCIJourney journey) {
        this.journey = journey;
    }

    public void setPlanrtTS(String planrtTS) {
        this.planrtTS = planrtTS;
    }

}
