/*
 * Holds a tree of booking objects: each group has its own lists of HCIBookingObj entries,
 * HCIBookingVehicle entries and string descriptions, plus child groups of this same type in BOGL,
 * so groups can nest to any depth. The three Boolean fields ALT, OPT and SEQ start as false, and
 * every list starts empty.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIBookingObjGroup {

    /**
     * The false initializer matches the DefaultValue annotation, so a new group reports false
     * rather than null.
     */
    @Expose
    @DefaultValue("false")
    public Boolean ALT = false;
    /**
     * Holds nested groups of this same type; code that walks the whole tree has to recurse through
     * this list, and an empty list ends a branch.
     */
    @Expose
    public List<HCIBookingObjGroup> BOGL = new ArrayList<HCIBookingObjGroup>();
    @Expose
    public List<HCIBookingObj> BOL = new ArrayList<HCIBookingObj>();
    @Expose
    public List<HCIBookingVehicle> BVL = new ArrayList<HCIBookingVehicle>();
    @Expose
    public List<String> DESCR = new ArrayList<String>();
    @Expose
    @DefaultValue("false")
    public Boolean OPT = false;
    @Expose
    public String P;
    @Expose
    public HCIFarePrice PRC;
    @Expose
    @DefaultValue("false")
    public Boolean SEQ = false;

    public Boolean getALT() {
        return ALT;
    }

    public List<HCIBookingObjGroup> getBOGL() {
        return BOGL;
    }

    public List<HCIBookingObj> getBOL() {
        return BOL;
    }

    public List<HCIBookingVehicle> getBVL() {
        return BVL;
    }

    public List<String> getDESCR() {
        return DESCR;
    }

    public Boolean getOPT() {
        return OPT;
    }

    public String getP() {
        return P;
    }

    public HCIFarePrice getPRC() {
        return PRC;
    }

    public Boolean getSEQ() {
        return SEQ;
    }

    public void setALT(Boolean value) {
        this.ALT = value;
    }

    public void setBOGL(List<HCIBookingObjGroup> value) {
        this.BOGL = value;
    }

    public void setBOL(List<HCIBookingObj> value) {
        this.BOL = value;
    }

    public void setBVL(List<HCIBookingVehicle> value) {
        this.BVL = value;
    }

    public void setDESCR(List<String> value) {
        this.DESCR = value;
    }

    public void setOPT(Boolean value) {
        this.OPT = value;
    }

    public void setP(String value) {
        this.P = value;
    }

    public void setPRC(HCIFarePrice value) {
        this.PRC = value;
    }

    public void setSEQ(Boolean value) {
        this.SEQ = value;
    }

}
