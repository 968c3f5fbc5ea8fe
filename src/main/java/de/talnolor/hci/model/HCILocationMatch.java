/*
 * Holds one location-match result as a plain data object: a field, a list of locations and a match
 * state, each marked with Expose. The list starts empty rather than null, and state starts as U,
 * the same as its DefaultValue annotation, so a new object reports U before any setter runs.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCILocationMatch {

    @Expose
    public HCILocationField field;
    @Expose
    public List<HCILocation> locL = new ArrayList<HCILocation>();
    @DefaultValue("U")
    @Expose
    public HCILocationMatchState state = HCILocationMatchState.U;

    /**
     * 
     * @return
     *     The field
     */
    public HCILocationField getField() {
        return field;
    }

    /**
     * 
     * @return
     *     The locL
     */
    public List<HCILocation> getLocL() {
        return locL;
    }

    /**
     * 
     * @return
     *     The state
     */
    public HCILocationMatchState getState() {
        return state;
    }

    /**
     * 
     * @param field
     *     The field
     */
    public void setField(HCILocationField field) {
        this.field = field;
    }

    /**
     * 
     * @param locL
     *     The locL
     */
    public void setLocL(List<HCILocation> locL) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getLocL; passing null replaces the empty default.
        this.locL = locL;
    }

    /**
     * 
     * @param state
     *     The state
     */
    public void setState(HCILocationMatchState state) {
        this.state = state;
    }

}
