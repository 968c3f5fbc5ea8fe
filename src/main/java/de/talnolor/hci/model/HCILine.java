package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Line data. All list fields start empty, so callers can iterate them without null checks until a
 * setter stores null. The Integer and String fields start as null.
 */
public class HCILine {

    /**
     * The Integer lists are kept as given. Nothing here checks their range or resolves them.
     */
    @Expose
    public List<Integer> dirRefL = new ArrayList<Integer>();
    /**
     * getJnyL returns this same list, not a copy, so changes made through it affect this line.
     */
    @Expose
    public List<HCIJourney> jnyL = new ArrayList<HCIJourney>();
    @Expose
    public String lineId;
    @Expose
    public List<Integer> locStartEndRefL = new ArrayList<Integer>();
    @Expose
    public List<Integer> locStopRefL = new ArrayList<Integer>();
    /**
     * Boxed Integer that is null when unset. Unboxing getLocX or getProdX into an int then throws
     * NullPointerException.
     */
    @Expose
    public Integer locX;
    @Expose
    public List<HCIProductGraph> prodGraphL = new ArrayList<HCIProductGraph>();
    @Expose
    public Integer prodX;
    @Expose
    public String regS;

    public HCILine() {
    }

    /**
     * 
     * @return
     *     The dirRefL
     */
    public List<Integer> getDirRefL() {
        return dirRefL;
    }

    /**
     * 
     * @return
     *     The jnyL
     */
    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    /**
     * 
     * @return
     *     The lineId
     */
    public String getLineId() {
        return lineId;
    }

    /**
     * 
     * @return
     *     The locStartEndRefL
     */
    public List<Integer> getLocStartEndRefL() {
        return locStartEndRefL;
    }

    /**
     * 
     * @return
     *     The locStopRefL
     */
    public List<Integer> getLocStopRefL() {
        return locStopRefL;
    }

    /**
     * 
     * @return
     *     The locX
     */
    public Integer getLocX() {
        return locX;
    }

    /**
     * 
     * @return
     *     The prodGraphL
     */
    public List<HCIProductGraph> getProdGraphL() {
        return prodGraphL;
    }

    /**
     * 
     * @return
     *     The prodX
     */
    public Integer getProdX() {
        return prodX;
    }

    /**
     * 
     * @return
     *     The regS
     */
    public String getRegS() {
        return regS;
    }

    /**
     * 
     * @param dirRefL
     *     The dirRefL
     */
    public void setDirRefL(List<Integer> dirRefL) {
        // Setters store the argument as is, including null, which replaces the empty-list default.
        this.dirRefL = dirRefL;
    }

    /**
     * 
     * @param jnyL
     *     The jnyL
     */
    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

    /**
     * 
     * @param lineId
     *     The lineId
     */
    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * 
     * @param locStartEndRefL
     *     The locStartEndRefL
     */
    public void setLocStartEndRefL(List<Integer> locStartEndRefL) {
        this.locStartEndRefL = locStartEndRefL;
    }

    /**
     * 
     * @param locStopRefL
     *     The locStopRefL
     */
    public void setLocStopRefL(List<Integer> locStopRefL) {
        this.locStopRefL = locStopRefL;
    }

    /**
     * 
     * @param locX
     *     The locX
     */
    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    /**
     * 
     * @param prodGraphL
     *     The prodGraphL
     */
    public void setProdGraphL(List<HCIProductGraph> prodGraphL) {
        this.prodGraphL = prodGraphL;
    }

    /**
     * 
     * @param prodX
     *     The prodX
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    /**
     * 
     * @param regS
     *     The regS
     */
    public void setRegS(String regS) {
        this.regS = regS;
    }

}
