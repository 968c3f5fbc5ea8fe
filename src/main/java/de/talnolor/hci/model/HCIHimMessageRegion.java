package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/** 
 * List of regions concerning the message
 *
 */
public class HCIHimMessageRegion {

    /**
     * 
     * Representative coordinate of the region
     * 
     */
    @Expose
    public HCICoord icoCrd;
    /**
     * 
     * Index into array of icons
     * 
     */
    @Expose
    public Integer icoX;
    /**
     * 
     * Id of the region
     * 
     */
    @Expose
    public String id;
    /**
     * 
     * List of message references
     * 
     */
    @Expose
    public List<Integer> msgRefL = new ArrayList<Integer>();
    /**
     * 
     * Name of the region
     * 
     */
    @Expose
    public String name;
    /**
     * 
     * Polyline to be used to order regions
     * 
     */
    @Expose
    public HCIPolylineGroup polyG;
    /**
     * 
     * Indicates if poly i is a base polygon
     * 
     */
    @Expose
    public List<Boolean> polyTypeL = new ArrayList<Boolean>();
    /**
     * 
     * Rectangular geo area determining the region
     * 
     */
    @Expose
    public HCIGeoRing ring;

    /**
     * 
     * 
     * @return
     *     returns HCICoord
     * 
     */
    public HCICoord getIcoCrd() {
        // A single representative point. Nothing here derives it from ring or checks that it lies
        // inside ring.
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
        return this.icoX;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getId() {
        // id and name are separate strings. Nothing here keeps them unique or consistent with each
        // other.
        return this.id;
    }

    /**
     * 
     * 
     * @return
     *     returns List<Integer>
     * 
     */
    public List<Integer> getMsgRefL() {
        // Live list, empty by default.
        return this.msgRefL;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getName() {
        return this.name;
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
     *     returns List<Boolean>
     * 
     */
    public List<Boolean> getPolyTypeL() {
        // Parallel to the polys of polyG: entry i flags poly i, so the sizes must line up. Nothing
        // here checks that.
        return this.polyTypeL;
    }

    /**
     * 
     * 
     * @return
     *     returns HCIGeoRing
     * 
     */
    public HCIGeoRing getRing() {
        // The field comment says rectangular, but the type is a general ring and no shape check is
        // made here.
        return this.ring;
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
     * @param id
     *     required parameter
     * 
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * 
     * @param msgRefL
     *     required parameter
     * 
     */
    public void setMsgRefL(List<Integer> msgRefL) {
        this.msgRefL = msgRefL;
    }

    /**
     * 
     * 
     * @param name
     *     required parameter
     * 
     */
    public void setName(String name) {
        this.name = name;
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
     * @param polyTypeL
     *     required parameter
     * 
     */
    public void setPolyTypeL(List<Boolean> polyTypeL) {
        // The reference is stored as given. Passing null replaces the empty default, and a list
        // shorter than polyG's polys leaves later polys with no flag.
        this.polyTypeL = polyTypeL;
    }

    /**
     * 
     * 
     * @param ring
     *     required parameter
     * 
     */
    public void setRing(HCIGeoRing ring) {
        this.ring = ring;
    }

}
