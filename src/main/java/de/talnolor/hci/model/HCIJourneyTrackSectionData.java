/*
 * Carries one journey track section in four exposed fields: a date, the begin and end of a match
 * time span, and the nested reconstruction section data. The date and time span are held as
 * unparsed strings. The fields are public, so direct writes and the setters change the same state,
 * and nothing checks or converts the values.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIJourneyTrackSectionData {

    @Expose
    public String date;
    @Expose
    public String matchTimeSpanBegin;
    @Expose
    public String matchTimeSpanEnd;
    @Expose
    public HCIReconstructionSectionData secData;

    /**
     * Assigns nothing, so every field stays null until a setter or a direct write fills it.
     */
    public HCIJourneyTrackSectionData() {
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @return
     *     The matchTimeSpanBegin
     */
    public String getMatchTimeSpanBegin() {
        return matchTimeSpanBegin;
    }

    /**
     * 
     * @return
     *     The matchTimeSpanEnd
     */
    public String getMatchTimeSpanEnd() {
        return matchTimeSpanEnd;
    }

    /**
     * 
     * @return
     *     The secData
     */
    public HCIReconstructionSectionData getSecData() {
        return secData;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @param matchTimeSpanBegin
     *     The matchTimeSpanBegin
     */
    public void setMatchTimeSpanBegin(String matchTimeSpanBegin) {
        this.matchTimeSpanBegin = matchTimeSpanBegin;
    }

    /**
     * 
     * @param matchTimeSpanEnd
     *     The matchTimeSpanEnd
     */
    public void setMatchTimeSpanEnd(String matchTimeSpanEnd) {
        this.matchTimeSpanEnd = matchTimeSpanEnd;
    }

    /**
     * 
     * @param secData
     *     The secData
     */
    public void setSecData(HCIReconstructionSectionData secData) {
        // Stores the reference as given, so later changes to that object show through this
        // section.
        this.secData = secData;
    }

}
