/*
 * Bundles an HCILocation with a HCIGisLocationMode, an HCIGisFilterMode, place, transport and
 * usage types, and a stay duration.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIGisLocation {

    @Expose
    public HCILocation loc;
    @DefaultValue("0")
    @Expose
    public Integer locDurationOfStay = 0;

    @Expose
    public HCIGisLocationMode locMode;
    /**
     * mode reuses HCIGisFilterMode, the same enum that HCIGisFilter.mode takes, so both accept the
     * same six strings.
     */
    @Expose
    public HCIGisFilterMode mode;
    @Expose
    public HCIMCPPlaceType placeType;
    @Expose
    public HCITransportMode transportMode;
    @Expose
    public HCIUsageType usageType;

    public HCILocation getLoc() {
        return loc;
    }

    public Integer getLocDurationOfStay() {
        return locDurationOfStay;
    }

    public HCIGisLocationMode getLocMode() {
        return locMode;
    }

    public HCIGisFilterMode getMode() {
        return mode;
    }

    public HCIMCPPlaceType getPlaceType() {
        return placeType;
    }

    public HCITransportMode getTransportMode() {
        return transportMode;
    }

    public HCIUsageType getUsageType() {
        return usageType;
    }

    public void setLoc(HCILocation value) {
        loc = value;
    }

    /**
     * Passing null replaces the 0 default, and a caller that unboxes getLocDurationOfStay() to int
     * would then get a NullPointerException.
     */
    public void setLocDurationOfStay(Integer value) {
        locDurationOfStay = value;
    }

    public void setLocMode(HCIGisLocationMode value) {
        locMode = value;
    }

    public void setMode(HCIGisFilterMode value) {
        mode = value;
    }

    public void setPlaceType(HCIMCPPlaceType value) {
        placeType = value;
    }

    public void setTransportMode(HCITransportMode value) {
        transportMode = value;
    }

    public void setUsageType(HCIUsageType value) {
        usageType = value;
    }

}
