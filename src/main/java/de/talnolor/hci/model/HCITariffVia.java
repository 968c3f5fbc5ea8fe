/*
 * Pairs an HCILocation with a zone id string, both exposed for JSON. The accessors only read and
 * replace the fields, and either field may stay null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCITariffVia {

    /**
     * Location
     * 
     */
    @Expose
    public HCILocation loc;
    @Expose
    public String zoneId;

    public HCILocation getLoc() {
        return loc;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

}
