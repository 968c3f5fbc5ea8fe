package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/** 
 * List of edges affected by the message
 *
 */
public class HCIHimMessageEdge {

    /**
     * 
     * Direction of the edge
     * 
     */
    @DefaultValue("0")
    @Expose
    public Integer dir = 0;
    /**
     * 
     * Index into section of HCIHimMessageList.LocL of the starting point of the edge
     * 
     */
    @Expose
    public Integer fLocX;
    /**
     * 
     * Coordinate of the edge
     * 
     */
    @Expose
    public HCICoord icoCrd;
    /**
     * 
     * Index into section of HCIHimMessageList.IcoL of icon to be used for the edge on the map
     * 
     */
    @Expose
    public Integer icoX;
    /**
     * 
     * List of edges affected by the message
     * 
     */
    @Expose
    public List<Integer> msgRefL = new ArrayList<Integer>();
    /**
     * 
     * Polyline describing shape of the edge
     * 
     */
    @Expose
    public HCIPolylineGroup polyG;
    /**
     * 
     * Index into section of HCIHimMessageList.LocL of the end point of the edge
     * 
     */
    @Expose
    public Integer tLocX;

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getDir() {
        // Starts at 0, matching @DefaultValue("0"). setDir(null) makes this return null.
        return this.dir;
    }

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getFLocX() {
        // This is an index, not a location. It means nothing without the LocL section it points
        // into, and no bounds check is made here.
        return this.fLocX;
    }

    /**
     * 
     * 
     * @return
     *     returns HCICoord
     * 
     */
    public HCICoord getIcoCrd() {
        // May be null. Nothing ties it to polyG or to fLocX/tLocX.
        return this.icoCrd;
    }

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getIcoX() {
        // Unlike dir, this has no default, so it is null rather than 0 when absent.
        return this.icoX;
    }

    /**
     * 
     * 
     * @return
     *     returns List<Integer>
     * 
     */
    public List<Integer> getMsgRefL() {
        return this.msgRefL;
    }

    /**
     * 
     * 
     * @return
     *     returns HCIPolylineGroup
     * 
     */
    public HCIPolylineGroup getPolyG() {
        return this.polyG;
    }

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getTLocX() {
        // fLocX and tLocX are set independently. Nothing here requires both or checks their order.
        return this.tLocX;
    }

    /**
     * 
     * 
     * @param dir
     *     required parameter
     * 
     */
    public void setDir(Integer dir) {
        this.dir = dir;
    }

    /**
     * 
     * 
     * @param fLocX
     *     required parameter
     * 
     */
    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    /**
     * 
     * 
     * @param icoCrd
     *     required parameter
     * 
     */
    public void setIcoCrd(HCICoord icoCrd) {
        this.icoCrd = icoCrd;
    }

    /**
     * 
     * 
     * @param icoX
     *     required parameter
     * 
     */
    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    /**
     * 
     * 
     * @param msgRefL
     *     required parameter
     * 
     */
    public void setMsgRefL(List<Integer> msgRefL) {
        // Stored by reference. Passing null replaces the empty default list.
        this.msgRefL = msgRefL;
    }

    /**
     * 
     * 
     * @param polyG
     *     required parameter
     * 
     */
    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    /**
     * 
     * 
     * @param tLocX
     *     required parameter
     * 
     */
    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

}
