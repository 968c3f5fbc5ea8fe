/*
 * Holds the parameters of one request as a plain mutable bean. Every parameter is a public field
 * marked @Expose, and each getter and setter reads or assigns that field directly, with no checks.
 * Nothing ties rect, ring, pid and the filter lists together, so callers fill in whichever they
 * need. Fields with @DefaultValue start at the value the annotation names, so a new instance
 * already holds those values.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyTree extends HCIServiceRequest {

    @Expose
    public HCIGeoRect rect;

    @Expose
    public HCIGeoRing ring;

    /**
     * Starts as an empty, mutable ArrayList, so a caller may add to the list returned by
     * getHimFltrL without calling the setter first.
     */
    @Expose
    public List<HCIHimFilter> himFltrL = new ArrayList<>();

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    public String pid;

    /**
     * Boxed Integer, so setGetChilds(null) is accepted; a caller that unboxes the result of
     * getGetChilds would then throw NullPointerException.
     */
    @Expose
    @DefaultValue(value = "-1")
    public Integer getChilds = -1;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getHIM = true;

    @Expose
    @DefaultValue(value = "false")
    public Boolean getParent = false;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getStatus = true;

    public Integer getGetChilds() {
        return getChilds;
    }

    public Boolean getGetHIM() {
        return getHIM;
    }

    public Boolean getGetParent() {
        return getParent;
    }

    public Boolean getGetStatus() {
        return getStatus;
    }

    public List<HCIHimFilter> getHimFltrL() {
        return himFltrL;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public String getPid() {
        return pid;
    }

    public HCIGeoRect getRect() {
        return rect;
    }

    public HCIGeoRing getRing() {
        return ring;
    }

    public void setGetChilds(Integer getChilds) {
        this.getChilds = getChilds;
    }

    public void setGetHIM(Boolean getHIM) {
        this.getHIM = getHIM;
    }

    public void setGetParent(Boolean getParent) {
        this.getParent = getParent;
    }

    public void setGetStatus(Boolean getStatus) {
        this.getStatus = getStatus;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here, and
     * passing null replaces the empty default list.
     */
    public void setHimFltrL(List<HCIHimFilter> himFltrL) {
        this.himFltrL = himFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRect(HCIGeoRect rect) {
        this.rect = rect;
    }

    public void setRing(HCIGeoRing ring) {
        this.ring = ring;
    }
}
