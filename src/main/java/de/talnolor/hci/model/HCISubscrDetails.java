/*
 * Mutable holder for one subscription record: ids for the subscription, the user and an external
 * reference, a language, a channel list, and the nested objects conSubscr, intvlSubscr, jnySubscr,
 * rssSubscr, statSubscr, status and eventHistory. Every field is public and marked @Expose. Each
 * getter and setter only reads or replaces its field, with no checks or copying, so writing a
 * field directly and calling its setter have the same effect. Only channels starts non-null; every
 * other field stays null until something assigns it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrDetails {

    /**
     * The list starts as an empty ArrayList, so a new object can be appended to without a null
     * check; setChannels can still replace it with null.
     */
    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<>();

    @Expose
    public HCISubscrCon conSubscr;

    @Expose
    public HCISubscrEventHistory eventHistory;

    @Expose
    public String externalId;

    @Expose
    public HCISubscrIntvl intvlSubscr;

    @Expose
    public HCISubscrJourney jnySubscr;

    @Expose
    public String language;

    /**
     * Boxed Integer, so an unset count reads as null rather than zero.
     */
    @Expose
    public Integer nPass;

    @Expose
    public HCISubscrRSS rssSubscr;

    @Expose
    public HCISubscrStatistics statSubscr;

    @Expose
    public HCISubscrStatus status;

    @Expose
    public Integer subscrId;

    @Expose
    public String userId;

    public HCISubscrDetails() {
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this object's channels.
     */
    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    public HCISubscrCon getConSubscr() {
        return conSubscr;
    }

    public HCISubscrEventHistory getEventHistory() {
        return eventHistory;
    }

    public String getExternalId() {
        return externalId;
    }

    public HCISubscrIntvl getIntvlSubscr() {
        return intvlSubscr;
    }

    public HCISubscrJourney getJnySubscr() {
        return jnySubscr;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Unboxing the result into an int throws NullPointerException when nPass was never set.
     */
    public Integer getNPass() {
        return nPass;
    }

    public HCISubscrRSS getRssSubscr() {
        return rssSubscr;
    }

    public HCISubscrStatistics getStatSubscr() {
        return statSubscr;
    }

    public HCISubscrStatus getStatus() {
        return status;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the caller's reference as is, so later changes to that list show up here; passing
     * null removes the empty default.
     */
    public void setChannels(List<HCISubscrChannel> channels) {
        this.channels = channels;
    }

    public void setConSubscr(HCISubscrCon conSubscr) {
        this.conSubscr = conSubscr;
    }

    public void setEventHistory(HCISubscrEventHistory eventHistory) {
        this.eventHistory = eventHistory;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setIntvlSubscr(HCISubscrIntvl intvlSubscr) {
        this.intvlSubscr = intvlSubscr;
    }

    public void setJnySubscr(HCISubscrJourney jnySubscr) {
        this.jnySubscr = jnySubscr;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNPass(Integer nPass) {
        this.nPass = nPass;
    }

    public void setRssSubscr(HCISubscrRSS rssSubscr) {
        this.rssSubscr = rssSubscr;
    }

    public void setStatSubscr(HCISubscrStatistics statSubscr) {
        this.statSubscr = statSubscr;
    }

    public void setStatus(HCISubscrStatus status) {
        this.status = status;
    }

    public void setSubscrId(Integer subscrId) {
        this.subscrId = subscrId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
