package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for the location graph service. It has a date but no time or period field, and date
 * stays null until set.
 */
public class HCIServiceRequest_LocGraph extends HCIServiceRequest {

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    public List<HCILocation> locL = new ArrayList<>();

    @Expose
    @DefaultValue(value = "RT_GRAPH")
    public HCILocGraphType type = HCILocGraphType.RT_GRAPH;

    /**
     * getInAndOut and getProductStartEndInfo default to true, while getPasslist and
     * findAequivalent default to false.
     */
    @Expose
    @DefaultValue(value = "true")
    public Boolean getInAndOut = true;

    @Expose
    @DefaultValue(value = "false")
    public Boolean getPasslist = false;

    @Expose
    @DefaultValue(value = "false")
    public Boolean findAequivalent = false;

    @Expose
    public String date;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getProductStartEndInfo = true;


    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return The findAequivalent
     */
    public Boolean getFindAequivalent() {
        return findAequivalent;
    }

    /**
     * @return The getInAndOut
     */
    public Boolean getGetInAndOut() {
        return getInAndOut;
    }

    /**
     * @return The getPasslist
     */
    public Boolean getGetPasslist() {
        return getPasslist;
    }

    /**
     * @return The getProductStartEndInfo
     */
    public Boolean getGetProductStartEndInfo() {
        return getProductStartEndInfo;
    }

    /**
     * @return The jnyFltrL
     */
    public List<HCIJourneyFilter> getJnyFltrL() {
        // Hands out the live filter list, so callers can add filters without calling the setter.
        return jnyFltrL;
    }

    /**
     * @return The locL
     */
    public List<HCILocation> getLocL() {
        return locL;
    }

    /**
     * @return The type
     */
    public HCILocGraphType getType() {
        return type;
    }

    /**
     * @param date The date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param findAequivalent The findAequivalent to set
     */
    public void setFindAequivalent(Boolean findAequivalent) {
        this.findAequivalent = findAequivalent;
    }

    /**
     * @param getInAndOut The getInAndOut to set
     */
    public void setGetInAndOut(Boolean getInAndOut) {
        this.getInAndOut = getInAndOut;
    }

    /**
     * @param getPasslist The getPasslist to set
     */
    public void setGetPasslist(Boolean getPasslist) {
        this.getPasslist = getPasslist;
    }

    /**
     * @param getProductStartEndInfo The getProductStartEndInfo to set
     */
    public void setGetProductStartEndInfo(Boolean getProductStartEndInfo) {
        this.getProductStartEndInfo = getProductStartEndInfo;
    }

    /**
     * @param jnyFltrL The jnyFltrL to set
     */
    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    /**
     * @param locL The locL to set
     */
    public void setLocL(List<HCILocation> locL) {
        // Keeps the given list itself, so a later change by the caller alters this request's
        // locations.
        this.locL = locL;
    }

    /**
     * @param type The type to set
     */
    public void setType(HCILocGraphType type) {
        this.type = type;
    }

}
