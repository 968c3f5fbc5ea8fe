/*
 * Holds a result record with a channel list, a ctxRecon string, a language, a status and an
 * Integer subscrId, each as a public field with a plain getter and setter. The channels list
 * starts empty and every other field null, and setters store the given reference without copying
 * or checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultCon {

    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();
    @Expose
    public String ctxRecon;
    @Expose
    public String language;
    @Expose
    public HCISubscrStatus status;
    @Expose
    public Integer subscrId;

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    public String getCtxRecon() {
        return ctxRecon;
    }

    public String getLanguage() {
        return language;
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

    public void setCtxRecon(String value) {
        this.ctxRecon = value;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setStatus(HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(Integer value) {
        this.subscrId = value;
    }

}
