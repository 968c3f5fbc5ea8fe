/*
 * Holds two event lists for a subscription, himEvents of HCISubscrEventHIM and rtEvents of
 * HCISubscrEventRT. Both start empty, so a new history can be appended to directly. Getters return
 * the live lists, and setters store the passed reference, including null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrEventHistory {

    @Expose
    public List<HCISubscrEventHIM> himEvents = new ArrayList<>();

    @Expose
    public List<HCISubscrEventRT> rtEvents = new ArrayList<>();

    public HCISubscrEventHistory() {
    }

    public List<HCISubscrEventHIM> getHimEvents() {
        return himEvents;
    }

    public List<HCISubscrEventRT> getRtEvents() {
        return rtEvents;
    }

    public void setHimEvents(List<HCISubscrEventHIM> himEvents) {
        this.himEvents = himEvents;
    }

    public void setRtEvents(List<HCISubscrEventRT> rtEvents) {
        this.rtEvents = rtEvents;
    }
}
