/*
 * Describes one journey subscription: the journey id jid, a departure location and time, an
 * arrival location and time, service days, a list of monitor flags and a hysteresis setting. Each
 * field is exposed with a plain getter and setter. HCIServiceRequest_SubscrCreate holds one of
 * these in its jnySubscr field.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrJourney {

    @Expose
    public String jid;
    @Expose
    public HCILocation dLoc;
    /**
     * dTime and aTime are plain strings, and no format is checked here.
     */
    @Expose
    public String dTime;
    @Expose
    public HCILocation aLoc;
    @Expose
    public String aTime;
    @Expose
    public HCISubscrDays serviceDays;
    /**
     * Starts empty. It holds HCISubscrMonitorFlags values such as DEP and ARR, and nothing here
     * stops the same flag from appearing twice.
     */
    @Expose
    public List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<>();
    @Expose
    public HCISubscrHysteresisCon hysteresis;

    public String getJid() {
        return jid;
    }

    public HCILocation getDLoc() {
        return dLoc;
    }

    public String getDTime() {
        return dTime;
    }

    public HCILocation getALoc() {
        return aLoc;
    }

    public String getATime() {
        return aTime;
    }

    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setDLoc(HCILocation dLoc) {
        this.dLoc = dLoc;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public void setALoc(HCILocation aLoc) {
        this.aLoc = aLoc;
    }

    public void setATime(String aTime) {
        this.aTime = aTime;
    }

    public void setServiceDays(HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this subscription too.
     */
    public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags) {
        this.monitorFlags = monitorFlags;
    }

    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
    }
}
