/*
 * Holds a result record for one journey: two sets of date string, time string and HCILocation,
 * prefixed a and d, along with a jid string, a product name, channels, language, status, an
 * Integer subscrId and an event count. Each field is public with a plain getter and setter.
 * eventCount is the only field with a default, set to 0 by both its @DefaultValue annotation and
 * the constructor, while channels starts as an empty list and every other field starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultJourney {

    @Expose
    public String aDate;
    @Expose
    public HCILocation aLoc;
    @Expose
    public String aTime;
    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();
    @Expose
    public String dDate;
    @Expose
    public HCILocation dLoc;
    @Expose
    public String dTime;
    @DefaultValue("0")
    @Expose
    public Integer eventCount;
    @Expose
    public String jid;
    @Expose
    public String language;
    @Expose
    public String prodName;
    @Expose
    public HCISubscrStatus status;
    @Expose
    public Integer subscrId;

    /**
     * Sets eventCount so that getEventCount() returns 0, not null, on a new object and can be
     * unboxed at once; this value has to stay in line with the annotation's.
     */
    public HCISubscrResultJourney() {
        eventCount = 0;

    }

    /**
     * Returns the date as the raw stored string; no parsing or format check happens here.
     */
    public String getADate() {
        return aDate;
    }

    public HCILocation getALoc() {
        return aLoc;
    }

    public String getATime() {
        return aTime;
    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    public String getDDate() {
        return dDate;
    }

    public HCILocation getDLoc() {
        return dLoc;
    }

    public String getDTime() {
        return dTime;
    }

    public Integer getEventCount() {
        return eventCount;
    }

    public String getJid() {
        return jid;
    }

    public String getLanguage() {
        return language;
    }

    public String getProdName() {
        return prodName;
    }

    public HCISubscrStatus getStatus() {
        return status;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public void setADate(String value) {
        this.aDate = value;
    }

    public void setALoc(HCILocation value) {
        this.aLoc = value;
    }

    public void setATime(String value) {
        this.aTime = value;
    }

    public void setChannels(List<HCISubscrChannel> value) {
        this.channels = value;
    }

    public void setDDate(String value) {
        this.dDate = value;
    }

    public void setDLoc(HCILocation value) {
        this.dLoc = value;
    }

    public void setDTime(String value) {
        this.dTime = value;
    }

    /**
     * Accepts null, which clears the 0 default, after which unboxing getEventCount() throws
     * NullPointerException.
     */
    public void setEventCount(Integer value) {
        this.eventCount = value;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProdName(String value) {
        this.prodName = value;
    }

    public void setStatus(HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(Integer value) {
        this.subscrId = value;
    }

}
