package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/** 
 * Single Journey to filter out
 *
 */
public class HCIHimMatchSingleJourneyFilter {

    /**
     * 
     * List of HIM location tokens to filter out
     * 
     */
    @Expose
    public List<HCIMatchLocation> matchLocL = new ArrayList<HCIMatchLocation>();
    /**
     * 
     * Train number
     * 
     */
    @Expose
    public String numInfo;

    /**
     * 
     * 
     * @return
     *     returns List<HCIMatchLocation>
     * 
     */
    public List<HCIMatchLocation> getMatchLocL() {
        // Live list, empty by default rather than null, so callers can iterate without a null
        // check unless setMatchLocL was given null.
        return this.matchLocL;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getNumInfo() {
        return this.numInfo;
    }

    /**
     * 
     * 
     * @param matchLocL
     *     required parameter
     * 
     */
    public void setMatchLocL(List<HCIMatchLocation> matchLocL) {
        this.matchLocL = matchLocL;
    }

    /**
     * 
     * 
     * @param numInfo
     *     required parameter
     * 
     */
    public void setNumInfo(String numInfo) {
        // Stored as text, so any leading zeros in the number are kept.
        this.numInfo = numInfo;
    }

}
