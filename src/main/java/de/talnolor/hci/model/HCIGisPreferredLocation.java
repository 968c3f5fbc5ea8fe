/*
 * Holds two HCILocation values, dLoc and sLoc, together with an HCIGisType; all three are null
 * until set, and nothing here requires any of them.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIGisPreferredLocation {

    @Expose
    public HCILocation dLoc;
    @Expose
    public HCILocation sLoc;
    @Expose
    public HCIGisType type;

    public HCILocation getDLoc() {
        return dLoc;
    }

    public HCILocation getSLoc() {
        return sLoc;
    }

    public HCIGisType getType() {
        return type;
    }

    public void setDLoc(HCILocation value) {
        dLoc = value;
    }

    public void setSLoc(HCILocation value) {
        sLoc = value;
    }

    public void setType(HCIGisType value) {
        type = value;
    }

}
