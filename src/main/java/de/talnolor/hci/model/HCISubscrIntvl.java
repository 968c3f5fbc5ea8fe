/*
 * Describes one interval subscription: departure and arrival HCILocation, optional via locations,
 * journey filters, attribute strings, a time string, a period, service days, a nested
 * HCISubscrHysteresisCon and monitor flags. The three list fields start empty and all other fields
 * start null. Accessors read or replace fields by reference, without checks. maxChg and minChgTime
 * additionally carry the same @Extension label.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrIntvl {

    @Expose
    public HCILocation arrLoc;

    @Expose
    public HCILocation depLoc;

    @Expose
    public HCISubscrHysteresisCon hysteresis;

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Extension("DB.R19.12.a")
    @Expose
    public Integer maxChg;

    @Extension("DB.R19.12.a")
    @Expose
    public Integer minChgTime;

    /**
     * negativeAttributes and positiveAttributes are single strings, not lists, and this class
     * never splits them into separate attributes.
     */
    @Expose
    public String negativeAttributes;

    @Expose
    public Integer period;

    @Expose
    public String positiveAttributes;

    @Expose
    public HCISubscrDays serviceDays;

    /**
     * time is kept as a raw string and never parsed, so a value of any format is accepted on set.
     */
    @Expose
    public String time;

    /**
     * viaLocL starts empty and keeps the order the caller supplies; it is never sorted or
     * deduplicated here.
     */
    @Expose
    public List<HCILocation> viaLocL = new ArrayList<>();

    @Expose
    public List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<>();

    public HCISubscrIntvl() {
    }

    public HCILocation getArrLoc() {
        return arrLoc;
    }

    public HCILocation getDepLoc() {
        return depLoc;
    }

    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public Integer getMaxChg() {
        return maxChg;
    }

    public Integer getMinChgTime() {
        return minChgTime;
    }

    /**
     * Returns the live list, so getMonitorFlags().add(...) changes this object without a setter
     * call.
     */
    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    public String getNegativeAttributes() {
        return negativeAttributes;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getPositiveAttributes() {
        return positiveAttributes;
    }

    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    public String getTime() {
        return time;
    }

    public List<HCILocation> getViaLocL() {
        return viaLocL;
    }

    public void setArrLoc(HCILocation arrLoc) {
        this.arrLoc = arrLoc;
    }

    public void setDepLoc(HCILocation depLoc) {
        this.depLoc = depLoc;
    }

    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setMaxChg(Integer maxChg) {
        this.maxChg = maxChg;
    }

    public void setMinChgTime(Integer minChgTime) {
        this.minChgTime = minChgTime;
    }

    public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags) {
        this.monitorFlags = monitorFlags;
    }

    public void setNegativeAttributes(String negativeAttributes) {
        this.negativeAttributes = negativeAttributes;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setPositiveAttributes(String positiveAttributes) {
        this.positiveAttributes = positiveAttributes;
    }

    public void setServiceDays(HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setViaLocL(List<HCILocation> viaLocL) {
        this.viaLocL = viaLocL;
    }

}
