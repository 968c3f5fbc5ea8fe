/*
 * Holds a single HCILocation plus an HCIReachabilityMode and the limits and options that go with
 * it: maxDur, maxChg, date, time, period, frwd, two filter lists and two fields tagged with
 * @Extension. As in the other request classes here, every field is public and marked @Expose, and
 * each accessor simply reads or assigns its field. One default differs from its neighbours: period
 * starts at 0 here, not -1.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGeoReach extends HCIServiceRequest {

    @Expose
    public HCILocation loc;

    @Expose
    @DefaultValue(value = "PT")
    public HCIReachabilityMode mode = HCIReachabilityMode.PT;

    /**
     * maxDur starts at 60 and maxChg at 1; neither setter checks the range, so 0 or negative
     * values are stored as given.
     */
    @Expose
    @DefaultValue(value = "60")
    public Integer maxDur = 60;

    @Expose
    @DefaultValue(value = "1")
    public Integer maxChg = 1;

    @Expose
    public String date;

    @Expose
    public String time;

    @Expose
    @DefaultValue(value = "0")
    public Integer period = 0;

    @Expose
    @DefaultValue(value = "false")
    public Boolean getMapLayer = false;

    /**
     * Starts true; as a boxed Boolean it can also be set to null, a third state besides true and
     * false.
     */
    @Expose
    @DefaultValue(value = "true")
    public Boolean frwd = true;

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    /**
     * Both filter lists start empty and independent; adding to one never affects the other.
     */
    @Expose
    public List<HCIGisFilter> gisFltrL = new ArrayList<>();

    @Expose
    @DefaultValue(value = "false")
    public Boolean filterEndWalks = false;

    @Expose
    @Extension("HAPAG.1")
    public String officeGeoUnit;

    @Expose
    @DefaultValue(value = "false")
    @Extension("HAPAG.1")
    public Boolean bookingRestriction = false;

    public Boolean getBookingRestriction() {
        return bookingRestriction;
    }

    public String getDate() {
        return date;
    }

    public Boolean getFilterEndWalks() {
        return filterEndWalks;
    }

    public Boolean getFrwd() {
        return frwd;
    }

    public Boolean getGetMapLayer() {
        return getMapLayer;
    }

    public List<HCIGisFilter> getGisFltrL() {
        return gisFltrL;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public HCILocation getLoc() {
        return loc;
    }

    public Integer getMaxChg() {
        return maxChg;
    }

    public Integer getMaxDur() {
        return maxDur;
    }

    public HCIReachabilityMode getMode() {
        return mode;
    }

    public String getOfficeGeoUnit() {
        return officeGeoUnit;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }

    public void setBookingRestriction(Boolean bookingRestriction) {
        this.bookingRestriction = bookingRestriction;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFilterEndWalks(Boolean filterEndWalks) {
        this.filterEndWalks = filterEndWalks;
    }

    public void setFrwd(Boolean frwd) {
        this.frwd = frwd;
    }

    public void setGetMapLayer(Boolean getMapLayer) {
        this.getMapLayer = getMapLayer;
    }

    public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
        this.gisFltrL = gisFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

    public void setMaxChg(Integer maxChg) {
        this.maxChg = maxChg;
    }

    public void setMaxDur(Integer maxDur) {
        this.maxDur = maxDur;
    }

    public void setMode(HCIReachabilityMode mode) {
        this.mode = mode;
    }

    public void setOfficeGeoUnit(String officeGeoUnit) {
        this.officeGeoUnit = officeGeoUnit;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
