package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/** 
 * Section to filter out
 *
 */
public class HCIHimMatchSection {

    /**
     * 
     * Begin of section to filter out
     * 
     */
    @Expose
    public HCIJourneyStop fMatchSt;
    /**
     * 
     * End of section to filter out
     * 
     */
    @Expose
    public HCIJourneyStop lMatchSt;

    /**
     * 
     * 
     * @return
     *     returns HCIJourneyStop
     * 
     */
    public HCIJourneyStop getFMatchSt() {
        // May be null. Neither end is checked against the other for presence or order.
        return this.fMatchSt;
    }

    /**
     * 
     * 
     * @return
     *     returns HCIJourneyStop
     * 
     */
    public HCIJourneyStop getLMatchSt() {
        return this.lMatchSt;
    }

    /**
     * 
     * 
     * @param fMatchSt
     *     required parameter
     * 
     */
    public void setFMatchSt(HCIJourneyStop fMatchSt) {
        // Stored by reference, with no check against lMatchSt.
        this.fMatchSt = fMatchSt;
    }

    /**
     * 
     * 
     * @param lMatchSt
     *     required parameter
     * 
     */
    public void setLMatchSt(HCIJourneyStop lMatchSt) {
        this.lMatchSt = lMatchSt;
    }

}
