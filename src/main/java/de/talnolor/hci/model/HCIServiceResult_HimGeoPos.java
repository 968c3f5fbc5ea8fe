/*
 * Has the same fields as the HimDetails result: a String lastUpd, an HCICommon and three Integer
 * lists that each start empty. Getters return the stored objects themselves, and setters replace
 * them by reference.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_HimGeoPos extends HCIServiceResult {

    @Expose
    @Extension("DBNETZZUGRADAR.2")
    public String lastUpd;
    @Expose
    public HCICommon common;
    /**
     * The three Integer lists begin as separate empty ArrayLists, so changing one never changes
     * another, and none is null unless a setter passes null.
     */
    @Expose
    public List<Integer> edgeRefL = new ArrayList<>();
    @Expose
    public List<Integer> msgRefL = new ArrayList<>();
    @Expose
    public List<Integer> regionRefL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<Integer> getEdgeRefL() {
        return edgeRefL;
    }

    public String getLastUpd() {
        return lastUpd;
    }

    public List<Integer> getMsgRefL() {
        return msgRefL;
    }

    public List<Integer> getRegionRefL() {
        return regionRefL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setEdgeRefL(List<Integer> edgeRefL) {
        this.edgeRefL = edgeRefL;
    }

    public void setLastUpd(String lastUpd) {
        this.lastUpd = lastUpd;
    }

    public void setMsgRefL(List<Integer> msgRefL) {
        this.msgRefL = msgRefL;
    }

    public void setRegionRefL(List<Integer> regionRefL) {
        this.regionRefL = regionRefL;
    }

}
