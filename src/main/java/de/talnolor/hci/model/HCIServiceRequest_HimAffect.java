/*
 * Gathers query criteria keyed by himId: the strings dateB, timeB, dateE and timeE, direction
 * locations, journey filters, and the limits maxChg, maxDist and maxDur. Both lists start empty,
 * and maxChg starts at 1000 as its @DefaultValue states; maxDist, maxDur and all strings start
 * null. Getters return the live lists, so adding to them changes this request directly.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_HimAffect extends HCIServiceRequest {
    @Expose
    public String dateB;
    @Expose
    public String dateE;
    /**
     * Starts as an empty ArrayList; setDirLocL(null) replaces it with null rather than emptying
     * it.
     */
    @Expose
    public List<HCILocation> dirLocL = new ArrayList<>();
    @Expose
    public String himId;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    /**
     * The only limit with a default, 1000, while maxDist and maxDur stay null unless set;
     * setMaxChg(null) clears it.
     */
    @DefaultValue("1000")
    @Expose
    public Integer maxChg = 1000;
    @Expose
    public Integer maxDist;
    @Expose
    public Integer maxDur;
    @Expose
    public String timeB;
    @Expose
    public String timeE;

    public String getDateB() {
        return dateB;
    }

    public String getDateE() {
        return dateE;
    }

    public List<HCILocation> getDirLocL() {
        return dirLocL;
    }

    public String getHimId() {
        return himId;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public Integer getMaxChg() {
        return maxChg;
    }

    public Integer getMaxDist() {
        return maxDist;
    }

    public Integer getMaxDur() {
        return maxDur;
    }

    public String getTimeB() {
        return timeB;
    }

    public String getTimeE() {
        return timeE;
    }

    public void setDateB(String dateB) {
        this.dateB = dateB;
    }

    public void setDateE(String dateE) {
        this.dateE = dateE;
    }

    public void setDirLocL(List<HCILocation> dirLocL) {
        this.dirLocL = dirLocL;
    }

    public void setHimId(String value) {
        this.himId = value;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setMaxChg(Integer value) {
        this.maxChg = value;
    }

    public void setMaxDist(Integer value) {
        this.maxDist = value;
    }

    public void setMaxDur(Integer value) {
        this.maxDur = value;
    }

    public void setTimeB(String timeB) {
        this.timeB = timeB;
    }

    public void setTimeE(String timeE) {
        this.timeE = timeE;
    }
}
