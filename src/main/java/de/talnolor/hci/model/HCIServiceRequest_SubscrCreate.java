/*
 * Request body that creates a subscription for userId on a list of channels. It has one field each
 * for a connection, interval, journey, RSS or statistics subscription. Every field is exposed with
 * a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SubscrCreate extends HCIServiceRequest {

    @Expose
    public String userId;
    /**
     * Starts empty, so a new request has a list to add channels to. setChannels swaps in the
     * caller's own list without copying it.
     */
    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<>();
    /**
     * These five subscription fields start null and are independent of one another; nothing here
     * requires any of them to be set.
     */
    @Expose
    public HCISubscrCon conSubscr;
    @Expose
    public HCISubscrIntvl intvlSubscr;
    @Expose
    public HCISubscrJourney jnySubscr;
    @Expose
    public HCISubscrRSS rssSubscr;
    @Expose
    public HCISubscrStatistics statSubscr;

    public String getUserId() {
        return userId;
    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    public HCISubscrCon getConSubscr() {
        return conSubscr;
    }

    public HCISubscrIntvl getIntvlSubscr() {
        return intvlSubscr;
    }

    public HCISubscrJourney getJnySubscr() {
        return jnySubscr;
    }

    public HCISubscrRSS getRssSubscr() {
        return rssSubscr;
    }

    public HCISubscrStatistics getStatSubscr() {
        return statSubscr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannels(List<HCISubscrChannel> channels) {
        this.channels = channels;
    }

    public void setConSubscr(HCISubscrCon conSubscr) {
        this.conSubscr = conSubscr;
    }

    public void setIntvlSubscr(HCISubscrIntvl intvlSubscr) {
        this.intvlSubscr = intvlSubscr;
    }

    public void setJnySubscr(HCISubscrJourney jnySubscr) {
        this.jnySubscr = jnySubscr;
    }

    public void setRssSubscr(HCISubscrRSS rssSubscr) {
        this.rssSubscr = rssSubscr;
    }

    public void setStatSubscr(HCISubscrStatistics statSubscr) {
        this.statSubscr = statSubscr;
    }
}
