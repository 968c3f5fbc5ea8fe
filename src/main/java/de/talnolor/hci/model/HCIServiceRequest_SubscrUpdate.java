package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for changing an existing subscription. Fields are public and exposed, so callers
 * may set them directly or through the setters. Nothing here checks which of the subscription
 * objects or ids is filled in.
 */
public class HCIServiceRequest_SubscrUpdate extends HCIServiceRequest {
    @Expose
    public HCISubscrCon conSubscr;
    @Expose
    public HCISubscrJourney jnySubscr;
    @Expose
    public HCISubscrStatistics statSubscr;
    @Expose
    public HCISubscrRSS rssSubscr;
    @Expose
    public HCISubscrIntvl intvlSubscr;
    @Expose
    public String externalId;
    /**
     * Kept as Integer rather than int, so an unset id stays null and is not mistaken for zero.
     */
    @Expose
    public Integer subscrId;
    @Expose
    public String userId;
    @Expose
    public Integer nPass;
    @Expose
    public String language;
    /**
     * Starts as an empty list rather than null, so getChannels can be iterated right after
     * construction. setChannels may still replace it with null.
     */
    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();
    @DefaultValue("false")
    @Expose
    public Boolean getDetails = false;
    /**
     * Defaults to NONE in both the annotation and the initializer. Change the two together.
     */
    @DefaultValue("NONE")
    @Expose
    public HCISubscrStatus status = HCISubscrStatus.NONE;

    /**
     * Subscribed channels
     */
    public List<HCISubscrChannel> getChannels() {
        // Returns the live list, so adding to the result changes this request.
        return channels;
    }

    /**
     * Conn subscriprion to be modified
     */
    public HCISubscrCon getConSubscr() {
        return conSubscr;
    }

    /**
     * 3rdParty subscription id to be updated
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * If true, details are requested
     */
    public Boolean getGetDetails() {
        return getDetails;
    }

    /**
     * Interval subscription to be modified
     */
    public HCISubscrIntvl getIntvlSubscr() {
        return intvlSubscr;
    }

    /**
     * Journey subscriprion to be modified
     */
    public HCISubscrJourney getJnySubscr() {
        return jnySubscr;
    }

    /**
     * Language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Number of passengers
     */
    public Integer getNPass() {
        return nPass;
    }

    /**
     * RSS subscription to be modified
     */
    public HCISubscrRSS getRssSubscr() {
        return rssSubscr;
    }

    /**
     * Statistic subscriprion to be modified
     */
    public HCISubscrStatistics getStatSubscr() {
        return statSubscr;
    }

    /**
     * Status of subscription
     */
    public HCISubscrStatus getStatus() {
        return status;
    }

    /**
     * Subscription id to be updated
     */
    public Integer getSubscrId() {
        return subscrId;
    }

    /**
     * userid
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Subscribed channels
     *
     * @see #getChannels
     */
    public void setChannels(List<HCISubscrChannel> channels) {
        // Stores the given list itself, not a copy, so later changes by the caller show up in the
        // request.
        this.channels = channels;
    }

    /**
     * Conn subscriprion to be modified
     *
     * @see #getConSubscr
     */
    public void setConSubscr(HCISubscrCon conSubscr) {
        this.conSubscr = conSubscr;
    }

    /**
     * 3rdParty subscription id to be updated
     *
     * @see #getExternalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * If true, details are requested
     *
     * @see #getGetDetails
     */
    public void setGetDetails(Boolean getDetails) {
        // Boxed Boolean, so null is accepted and replaces the false default.
        this.getDetails = getDetails;
    }

    /**
     * Interval subscription to be modified
     *
     * @see #getIntvlSubscr
     */
    public void setIntvlSubscr(HCISubscrIntvl intvlSubscr) {
        this.intvlSubscr = intvlSubscr;
    }

    /**
     * Journey subscriprion to be modified
     *
     * @see #getJnySubscr
     */
    public void setJnySubscr(HCISubscrJourney jnySubscr) {
        this.jnySubscr = jnySubscr;
    }

    /**
     * Language
     *
     * @see #getLanguage
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Number of passengers
     *
     * @see #getNPass
     */
    public void setNPass(Integer nPass) {
        this.nPass = nPass;
    }

    /**
     * RSS subscription to be modified
     *
     * @see #getRssSubscr
     */
    public void setRssSubscr(HCISubscrRSS rssSubscr) {
        this.rssSubscr = rssSubscr;
    }

    /**
     * Statistic subscriprion to be modified
     *
     * @see #getStatSubscr
     */
    public void setStatSubscr(HCISubscrStatistics statSubscr) {
        this.statSubscr = statSubscr;
    }

    /**
     * Status of subscription
     *
     * @see #getStatus
     */
    public void setStatus(HCISubscrStatus status) {
        this.status = status;
    }

    /**
     * Subscription id to be updated
     *
     * @see #getSubscrId
     */
    public void setSubscrId(Integer subscrId) {
        this.subscrId = subscrId;
    }

    /**
     * userid
     *
     * @see #getUserId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
