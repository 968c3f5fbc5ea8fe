/*
 * Holds an HCILocation with an integer min starting at 0 and a status stat starting at
 * HCIViaStatus.EXR, read and replaced through plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIViaLocation {

    @Expose
    public HCILocation loc;
    /**
     * Starts at 0, matching the annotation's "0"; no range check is made, so setters accept
     * negatives or null.
     */
    @DefaultValue("0")
    @Expose
    public Integer min = 0;
    /**
     * Defaults to EXR, the first declared HCIViaStatus constant.
     */
    @DefaultValue("EXR")
    @Expose
    public HCIViaStatus stat = HCIViaStatus.EXR;

    public HCILocation getLoc() {
        return loc;
    }

    public Integer getMin() {
        return min;
    }

    public HCIViaStatus getStat() {
        return stat;
    }

    public void setLoc(HCILocation value) {
        loc = value;
    }

    public void setMin(Integer value) {
        min = value;
    }

    public void setStat(HCIViaStatus value) {
        stat = value;
    }
}
