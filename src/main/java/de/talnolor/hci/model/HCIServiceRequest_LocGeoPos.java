/*
 * Bundles an area (rect, ring, centerCrd), a result cap, location filters, date and time, period
 * and zoom, and three content switches. Each is a public @Expose field with getters and setters
 * that pass values through. No method relates the fields to each other. For example, rect, ring
 * and centerCrd may all be set, or all left null, on the same instance.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGeoPos extends HCIServiceRequest {

    @Expose
    public HCIGeoRect rect;

    @Expose
    public HCIGeoRing ring;

    /**
     * No default; stays null until setCenterCrd is called.
     */
    @Expose
    public HCICoord centerCrd;

    @Expose
    @DefaultValue(value = "1000")
    public Integer maxLoc = 1000;

    /**
     * Starts as an empty mutable list; setLocFltrL replaces the reference rather than merging
     * entries.
     */
    @Expose
    public List<HCILocationFilter> locFltrL = new ArrayList<>();

    @Expose
    public String date;

    @Expose
    public String time;

    @Expose
    @DefaultValue(value = "-1")
    public Integer period = -1;

    @Expose
    @DefaultValue(value = "-1")
    public Integer zoom = -1;

    /**
     * getPOIs and getStops both start true, while getEvents starts false, so a new instance has
     * two of the three switches on.
     */
    @Expose
    @DefaultValue(value = "true")
    public Boolean getPOIs = true;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getStops = true;

    @Expose
    @DefaultValue(value = "false")
    public Boolean getEvents = false;

    public HCICoord getCenterCrd() {
        return centerCrd;
    }

    public String getDate() {
        return date;
    }

    public Boolean getGetEvents() {
        return getEvents;
    }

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

    public Integer getPeriod() {
        return period;
    }

    public HCIGeoRect getRect() {
        return rect;
    }

    public HCIGeoRing getRing() {
        return ring;
    }

    public String getTime() {
        return time;
    }

    public Integer getZoom() {
        return zoom;
    }

    public void setCenterCrd(HCICoord centerCrd) {
        this.centerCrd = centerCrd;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGetEvents(Boolean getEvents) {
        this.getEvents = getEvents;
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

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setRect(HCIGeoRect rect) {
        this.rect = rect;
    }

    public void setRing(HCIGeoRing ring) {
        this.ring = ring;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setZoom(Integer zoom) {
        this.zoom = zoom;
    }
}
