/*
 * Pairs a location with a String identifier and a state. eteId and loc start null, while state
 * starts as BR, the same value its @DefaultValue names, so a new instance reports BR until
 * setState is called.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

@SuppressWarnings("unused")
public class HCIRevitalizedLocation {

    @Expose
    public String eteId;

    @Expose
    public HCILocation loc;

    @DefaultValue("BR")
    @Expose
    public HCIRevitalizedLocationState state = HCIRevitalizedLocationState.BR;

    public String getEteId() {
        return eteId;
    }

    public HCILocation getLoc() {
        return loc;
    }

    public HCIRevitalizedLocationState getState() {
        return state;
    }

    public void setEteId(String eteId) {
        this.eteId = eteId;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

    public void setState(HCIRevitalizedLocationState state) {
        this.state = state;
    }
}
