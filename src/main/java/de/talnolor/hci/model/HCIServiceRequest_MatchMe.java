/*
 * Request type with several string fields, entry and exit locations and two lists, all public and
 * reached through plain getters and setters. No field has a @DefaultValue, so the strings and
 * locations stay null until they are set, while the two lists start empty.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_MatchMe extends HCIServiceRequest {

    @Expose
    public String devId;

    @Expose
    public String dir;

    @Expose
    public String jid;

    /**
     * Both lists are created empty for each instance, so adding through getJnyFltrL or getTracePtL
     * works without a prior setter call. A setter replaces the instance with the caller's own
     * list, and null is accepted.
     */
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();

    @Expose
    public HCILocation locEntry;
    @Expose
    public HCILocation locExit;

    @Expose
    public String search;

    @Expose
    public List<HCITracePoint> tracePtL = new ArrayList<HCITracePoint>();

    public String getDevId() {
        return devId;
    }

    public String getDir() {
        return dir;
    }

    public String getJid() {
        return jid;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public HCILocation getLocEntry() {
        return locEntry;
    }

    public HCILocation getLocExit() {
        return locExit;
    }

    public String getSearch() {
        return search;
    }

    public List<HCITracePoint> getTracePtL() {
        return tracePtL;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLocEntry(HCILocation locEntry) {
        this.locEntry = locEntry;
    }

    public void setLocExit(HCILocation locExit) {
        this.locExit = locExit;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTracePtL(List<HCITracePoint> tracePtL) {
        this.tracePtL = tracePtL;
    }

}
