package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The Integer fields and polyG stay null when absent, while himXL and remXL start empty.
 */
public class HCILocationWalk {

    @Expose
    public Integer extId;
    @Expose
    public Integer fLocX;
    /**
     * Starts as an empty list, so iterating it needs no null check unless setHimXL stored null.
     */
    @Expose
    public List<Integer> himXL = new ArrayList<Integer>();
    @Expose
    public HCIPolylineGroup polyG;
    /**
     * Same default as himXL: empty, not null.
     */
    @Expose
    public List<Integer> remXL = new ArrayList<Integer>();
    @Expose
    public Integer tLocX;

    /**
     * 
     * @return
     *     The extId
     */
    public Integer getExtId() {
        return extId;
    }

    /**
     * 
     * @return
     *     The fLocX
     */
    public Integer getFLocX() {
        return fLocX;
    }

    /**
     * 
     * @return
     *     The himXL
     */
    public List<Integer> getHimXL() {
        return himXL;
    }

    /**
     * 
     * @return
     *     The polyG
     */
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    /**
     * 
     * @return
     *     The remXL
     */
    public List<Integer> getRemXL() {
        return remXL;
    }

    /**
     * 
     * @return
     *     The tLocX
     */
    public Integer getTLocX() {
        return tLocX;
    }

    /**
     * 
     * @param extId
     *     The extId
     */
    public void setExtId(Integer extId) {
        this.extId = extId;
    }

    /**
     * 
     * @param fLocX
     *     The fLocX
     */
    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    /**
     * 
     * @param himXL
     *     The himXL
     */
    public void setHimXL(List<Integer> himXL) {
        this.himXL = himXL;
    }

    /**
     * 
     * @param polyG
     *     The polyG
     */
    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    /**
     * 
     * @param remXL
     *     The remXL
     */
    public void setRemXL(List<Integer> remXL) {
        this.remXL = remXL;
    }

    /**
     * 
     * @param tLocX
     *     The tLocX
     */
    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

}
