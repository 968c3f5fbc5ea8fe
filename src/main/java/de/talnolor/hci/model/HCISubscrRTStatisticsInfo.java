/*
 * Pairs a list of HCISubscrEventHIM entries with one HCIJourneyFreq value, each reachable as a
 * public field or through a plain getter and setter; the list starts empty and serviceDensity
 * starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrRTStatisticsInfo {

    @Expose
    public List<HCISubscrEventHIM> himEvents = new ArrayList<HCISubscrEventHIM>();
    @Expose
    public HCIJourneyFreq serviceDensity;

    public List<HCISubscrEventHIM> getHimEvents() {
        return himEvents;
    }

    public HCIJourneyFreq getServiceDensity() {
        return serviceDensity;
    }

    public void setHimEvents(List<HCISubscrEventHIM> value) {
        this.himEvents = value;
    }

    public void setServiceDensity(HCIJourneyFreq value) {
        this.serviceDensity = value;
    }

}
