package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * polyG and prodX both start null. Check polyG before reading its lists.
 */
public class HCIProductGraph {

    @Expose
    public HCIPolylineGroup polyG;
    @Expose
    public Integer prodX;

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
     * @param polyG
     *     The polyG
     */
    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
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
     * @param prodX
     *     The prodX
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

}
