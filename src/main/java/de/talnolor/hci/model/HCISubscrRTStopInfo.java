/*
 * Describes one stop entry with two time strings, two delays, a location, two platform strings and
 * a route index, exposed as public fields plus plain accessors. Five fields carry a @DefaultValue
 * annotation, and the constructor assigns the same values, so a new object starts with both delays
 * and routeIdx at 0 and both flags false, while the strings and loc start null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCISubscrRTStopInfo {

    @Expose
    public String arrDT;
    @DefaultValue("0")
    @Expose
    public Integer arrDelay;
    @DefaultValue("false")
    @Expose
    public Boolean at;
    @Expose
    public String depDT;
    @DefaultValue("0")
    @Expose
    public Integer depDelay;
    @Expose
    public HCILocation loc;
    @DefaultValue("false")
    @Expose
    public Boolean past;
    @Expose
    public String platform;
    @Expose
    public String platformCh;
    @DefaultValue("0")
    @Expose
    public Integer routeIdx;

    public HCISubscrRTStopInfo() {
        arrDelay = 0;
        at = false;
        depDelay = 0;
        past = false;
        routeIdx = 0;

    }

    public String getArrDT() {
        return arrDT;
    }

    public Integer getArrDelay() {
        return arrDelay;
    }

    public Boolean getAt() {
        return at;
    }

    public String getDepDT() {
        return depDT;
    }

    public Integer getDepDelay() {
        return depDelay;
    }

    public HCILocation getLoc() {
        return loc;
    }

    public Boolean getPast() {
        return past;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformCh() {
        return platformCh;
    }

    public Integer getRouteIdx() {
        return routeIdx;
    }

    public void setArrDT(String value) {
        this.arrDT = value;
    }

    /**
     * Accepts null, which replaces the 0 set by the constructor, after which unboxing
     * getArrDelay() throws NullPointerException.
     */
    public void setArrDelay(Integer value) {
        this.arrDelay = value;
    }

    public void setAt(Boolean value) {
        this.at = value;
    }

    public void setDepDT(String value) {
        this.depDT = value;
    }

    public void setDepDelay(Integer value) {
        this.depDelay = value;
    }

    public void setLoc(HCILocation value) {
        this.loc = value;
    }

    public void setPast(Boolean value) {
        this.past = value;
    }

    public void setPlatform(String value) {
        this.platform = value;
    }

    public void setPlatformCh(String value) {
        this.platformCh = value;
    }

    public void setRouteIdx(Integer value) {
        this.routeIdx = value;
    }

}
