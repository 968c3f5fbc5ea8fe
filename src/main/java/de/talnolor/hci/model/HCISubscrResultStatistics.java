/*
 * Holds a result record with channels, journey filters, a list of HCISubscrStationPair entries,
 * language, status, an Integer subscrId and regExtId. All three lists start as empty ArrayLists,
 * regExtId starts at 0 through both its @DefaultValue annotation and the constructor, and status,
 * language and subscrId start null. Every field is public and is also reachable through a plain
 * getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultStatistics {

    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose
    public String language;
    @DefaultValue("0")
    @Expose
    public Integer regExtId;
    @Expose
    public List<HCISubscrStationPair> stPairL = new ArrayList<HCISubscrStationPair>();
    @Expose
    public HCISubscrStatus status;
    @Expose
    public Integer subscrId;

    /**
     * Gives regExtId the same 0 as its annotation, so getRegExtId() can be unboxed on a new object
     * without a null check.
     */
    public HCISubscrResultStatistics() {
        regExtId = 0;

    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    /**
     * Array of {{@link HCIJourneyFilter}} [0..n]
     */
    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getRegExtId() {
        return regExtId;
    }

    /**
     * Array of {{@link HCISubscrStationPair}} [0..n]
     */
    public List<HCISubscrStationPair> getStPairL() {
        return stPairL;
    }

    public HCISubscrStatus getStatus() {
        return status;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public void setChannels(List<HCISubscrChannel> value) {
        this.channels = value;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> value) {
        this.jnyFltrL = value;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegExtId(Integer value) {
        this.regExtId = value;
    }

    /**
     * Array of {{@link HCISubscrStationPair}} [0..n]
     */
    public void setStPairL(List<HCISubscrStationPair> value) {
        // Keeps the caller's list reference, so both sides see later edits to it; null replaces
        // the empty start list.
        this.stPairL = value;
    }

    public void setStatus(HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(Integer value) {
        this.subscrId = value;
    }

}
