/*
 * Data holder for a validity selection: a date and a time kept as raw strings plus an
 * HCIDateTimeInterval, each null until set; nothing here parses them or checks them against each
 * other.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIGeoFeatureValiditySelection {

    @Expose
    public String validDate;
    @Expose
    public HCIDateTimeInterval validInterval;
    @Expose
    public String validTime;

    public String getValidDate() {
        return validDate;
    }

    public HCIDateTimeInterval getValidInterval() {
        return validInterval;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidDate(String value) {
        validDate = value;
    }

    public void setValidInterval(HCIDateTimeInterval value) {
        validInterval = value;
    }

    public void setValidTime(String value) {
        validTime = value;
    }

}
