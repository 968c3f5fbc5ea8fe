/*
 * Pairs an rssAddress string with an HCISubscrDays serviceDays value. Both start null, and the
 * accessors only read or replace them, keeping the address exactly as given with no format check.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCISubscrRSS {

    @Expose
    public String rssAddress;

    @Expose
    public HCISubscrDays serviceDays;

    public HCISubscrRSS() {
    }

    public String getRssAddress() {
        return rssAddress;
    }

    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    public void setRssAddress(String rssAddress) {
        this.rssAddress = rssAddress;
    }

    public void setServiceDays(HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }
}
