/*
 * Extends HCIServiceResult with a list of HCIJourneyDelaySummary, five String fields, an HCICommon
 * and a list of HCIJourney. Both lists start empty and the other fields start null. Getters return
 * stored references and setters overwrite them without copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyGeoPos extends HCIServiceResult {

    @Expose
    @Extension("SNCF.1")
    public List<HCIJourneyDelaySummary> summary = new ArrayList<>();
    /**
     * date, fpB, fpE, planrtTS and time are unparsed Strings with no defaults.
     */
    @Expose
    public String date;
    @Expose
    public String fpB;
    @Expose
    public String fpE;
    @Expose
    public String planrtTS;
    @Expose
    public String time;
    @Expose
    public HCICommon common;
    /**
     * jnyL begins empty; setJnyL swaps the whole list rather than appending.
     */
    @Expose
    public List<HCIJourney> jnyL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public String getDate() {
        return date;
    }

    public String getFpB() {
        return fpB;
    }

    public String getFpE() {
        return fpE;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public String getPlanrtTS() {
        return planrtTS;
    }


    public List<HCIJourneyDelaySummary> getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    public void setFpE(String fpE) {
        this.fpE = fpE;
    }

    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

    public void setPlanrtTS(String planrtTS) {
        this.planrtTS = planrtTS;
    }

    public void setSummary(List<HCIJourneyDelaySummary> summary) {
        this.summary = summary;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
