/*
 * Request type with two flags, a filter list and a result cap, each held in a public field with a
 * plain getter and setter. The @DefaultValue strings match the field initializers: false, false
 * and 1000.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocSearch extends HCIServiceRequest {

    @DefaultValue("false")
    @Expose
    public Boolean getPOIs = Boolean.FALSE;

    @DefaultValue("false")
    @Expose
    public Boolean getStops = Boolean.FALSE;

    /**
     * Starts as an empty mutable list. The getter hands back this same instance, and setLocFltrL
     * stores the caller's list itself, so later changes made by either side show up in the
     * request.
     */
    @Expose
    public List<HCILocationFilter> locFltrL = new ArrayList<HCILocationFilter>();

    @DefaultValue("1000")
    @Expose
    public Integer maxLoc = 1000;

    public Boolean getGetPOIs() {
        return getPOIs;
    }

    public Boolean getGetStops() {
        return getStops;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
    }

    public Integer getMaxLoc() {
        return maxLoc;
    }

    public void setGetPOIs(Boolean getPOIs) {
        this.getPOIs = getPOIs;
    }

    public void setGetStops(Boolean getStops) {
        this.getStops = getStops;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

    public void setMaxLoc(Integer maxLoc) {
        this.maxLoc = maxLoc;
    }

}
