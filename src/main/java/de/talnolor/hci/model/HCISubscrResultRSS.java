/*
 * Holds a result record with an rssAddress string, channels, language, status and an Integer
 * subscrId, each as a public field with a plain getter and setter; channels starts as an empty
 * list and every other field starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultRSS {

    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();
    @Expose
    public String language;
    @Expose
    public String rssAddress;
    @Expose
    public HCISubscrStatus status;
    @Expose
    public Integer subscrId;

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    public String getLanguage() {
        return language;
    }

    public String getRssAddress() {
        return rssAddress;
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

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Stores the address string as given, with no format check, so an empty or malformed value
     * passes through.
     */
    public void setRssAddress(String value) {
        this.rssAddress = value;
    }

    public void setStatus(HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(Integer value) {
        this.subscrId = value;
    }

}
