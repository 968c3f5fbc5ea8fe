package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from valueL, every field starts null and is filled only by setters or deserialization.
 */
public class HCIRating {

    @Expose
    public HCIJourney jny;
    /**
     * time and date are raw strings. Nothing here parses or validates them.
     */
    @Expose
    public String time;
    @Expose
    public HCICoord uPos;
    @Expose
    public HCILocation loc;
    @Expose
    public String lid;
    @Expose
    public String uId;
    @Expose
    public String date;
    @Expose
    public String jid;
    /**
     * valueL starts empty, but setValueL stores the caller's list by reference and also accepts
     * null.
     */
    @Expose
    public List<HCIRatingValue> valueL = new ArrayList<HCIRatingValue>();

    /**
     * 
     * @return
     *     The jny
     */
    public HCIJourney getJny() {
        return jny;
    }

    /**
     * 
     * @param jny
     *     The jny
     */
    public void setJny(HCIJourney jny) {
        this.jny = jny;
    }

    /**
     * 
     * @return
     *     The time
     */
    public String getTime() {
        return time;
    }

    /**
     * 
     * @param time
     *     The time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 
     * @return
     *     The uPos
     */
    public HCICoord getUPos() {
        // The accessor names capitalize the letter after the leading u (getUPos, getUId) to mirror
        // the uPos and uId fields.
        return uPos;
    }

    /**
     * 
     * @param uPos
     *     The uPos
     */
    public void setUPos(HCICoord uPos) {
        this.uPos = uPos;
    }

    /**
     * 
     * @return
     *     The loc
     */
    public HCILocation getLoc() {
        return loc;
    }

    /**
     * 
     * @param loc
     *     The loc
     */
    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

    /**
     * 
     * @return
     *     The lid
     */
    public String getLid() {
        return lid;
    }

    /**
     * 
     * @param lid
     *     The lid
     */
    public void setLid(String lid) {
        this.lid = lid;
    }

    /**
     * 
     * @return
     *     The uId
     */
    public String getUId() {
        return uId;
    }

    /**
     * 
     * @param uId
     *     The uId
     */
    public void setUId(String uId) {
        this.uId = uId;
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
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The jid
     */
    public String getJid() {
        return jid;
    }

    /**
     * 
     * @param jid
     *     The jid
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * 
     * @return
     *     The valueL
     */
    public List<HCIRatingValue> getValueL() {
        // This returns the stored list itself, so edits through it change this rating.
        return valueL;
    }

    /**
     * 
     * @param valueL
     *     The valueL
     */
    public void setValueL(List<HCIRatingValue> valueL) {
        this.valueL = valueL;
    }

}
