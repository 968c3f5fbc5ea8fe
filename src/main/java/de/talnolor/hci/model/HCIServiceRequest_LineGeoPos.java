/*
 * Carries area (rect, ring), filter, date, time, period and zoom parameters as public @Expose
 * fields whose getters and setters pass values through unchanged; no method relates one field to
 * another.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LineGeoPos extends HCIServiceRequest {

    @Expose
    public HCIGeoRect rect;

    @Expose
    public HCIGeoRing ring;

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    public List<HCILocationFilter> locFltrL = new ArrayList<>();

    /**
     * Kept as free text: neither setDate nor setTime checks the format, so the field holds
     * whatever string was given, or null if never set.
     */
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

    public String getDate() {
        return date;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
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
