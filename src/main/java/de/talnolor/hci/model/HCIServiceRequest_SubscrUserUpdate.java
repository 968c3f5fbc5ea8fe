package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for updating a subscription user. It has the same fields as the create request, and
 * a change to one class is not carried over to the other.
 */
public class HCIServiceRequest_SubscrUserUpdate extends HCIServiceRequest {
    /**
     * pauseBegin and pauseEnd are plain strings, passed on unparsed and without an order check.
     */
    @Expose
    public String pauseBegin;
    @Expose
    public String pauseEnd;
    @Expose
    public String userId;
    @Expose
    public String language;
    /**
     * Both channel lists start empty rather than null, so callers can add to them directly.
     */
    @Expose
    public List<HCISubscrChannel> availableChannels = new ArrayList<HCISubscrChannel>();
    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();
    @DefaultValue("false")
    @Expose
    public Boolean getDetails = false;
    @Expose
    public HCISubscrHysteresisCon hysteresis;

    /**
     * Available channels
     */
    public List<HCISubscrChannel> getAvailableChannels() {
        // Returns the live list, so changes to the result change this request.
        return availableChannels;
    }

    /**
     * Subscribed channels
     */
    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    /**
     * If true, details are requested
     */
    public Boolean getGetDetails() {
        return getDetails;
    }

    /**
     * Hysteresis for a connection
     */
    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    /**
     * Language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Begin of the user's pause interval
     */
    public String getPauseBegin() {
        return pauseBegin;
    }

    /**
     * End of the user's pause interval
     */
    public String getPauseEnd() {
        return pauseEnd;
    }

    /**
     * userid
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Available channels
     *
     * @see #getAvailableChannels
     */
    public void setAvailableChannels(List<HCISubscrChannel> availableChannels) {
        // Stores the given list itself, not a copy. Null is accepted and replaces the empty
        // default.
        this.availableChannels = availableChannels;
    }

    /**
     * Subscribed channels
     *
     * @see #getChannels
     */
    public void setChannels(List<HCISubscrChannel> channels) {
        this.channels = channels;
    }

    /**
     * If true, details are requested
     *
     * @see #getGetDetails
     */
    public void setGetDetails(Boolean getDetails) {
        this.getDetails = getDetails;
    }

    /**
     * Hysteresis for a connection
     *
     * @see #getHysteresis
     */
    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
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
     * Begin of the user's pause interval
     *
     * @see #getPauseBegin
     */
    public void setPauseBegin(String pauseBegin) {
        this.pauseBegin = pauseBegin;
    }

    /**
     * End of the user's pause interval
     *
     * @see #getPauseEnd
     */
    public void setPauseEnd(String pauseEnd) {
        this.pauseEnd = pauseEnd;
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
