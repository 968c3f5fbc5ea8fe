/*
 * Pairs an HCILocation with an HCIAntiViaStatus, both exposed to serialization and each with a
 * plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIAntiViaLocation {

    @Expose
    public HCILocation loc;
    @Expose
    @DefaultValue("NCAVM")
    public HCIAntiViaStatus stat = HCIAntiViaStatus.NCAVM;

    public HCILocation getLoc() {
        return loc;
    }

    public HCIAntiViaStatus getStat() {
        return stat;
    }

    public void setLoc(HCILocation value) {
        this.loc = value;
    }

    public void setStat(HCIAntiViaStatus value) {
        this.stat = value;
    }

}
