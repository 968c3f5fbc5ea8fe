/*
 * Holds an HCICommon, two Integer lists and a list of HCIProductGraph. Each list starts empty and
 * is returned by reference, so edits through a getter change this object. common is null until
 * set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyGraph extends HCIServiceResult {

    @Expose
    public HCICommon common;
    /**
     * locStartEndRefL and locStopRefL are separate lists of boxed Integers; this class places no
     * rule on their lengths and does not stop null entries.
     */
    @Expose
    public List<Integer> locStartEndRefL = new ArrayList<>();
    @Expose
    public List<Integer> locStopRefL = new ArrayList<>();
    /**
     * prodGraphL holds HCIProductGraph objects; no link to the two Integer lists is enforced here.
     */
    @Expose
    public List<HCIProductGraph> prodGraphL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<Integer> getLocStartEndRefL() {
        return locStartEndRefL;
    }

    public List<Integer> getLocStopRefL() {
        return locStopRefL;
    }

    public List<HCIProductGraph> getProdGraphL() {
        return prodGraphL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setLocStartEndRefL(List<Integer> locStartEndRefL) {
        this.locStartEndRefL = locStartEndRefL;
    }

    public void setLocStopRefL(List<Integer> locStopRefL) {
        this.locStopRefL = locStopRefL;
    }

    public void setProdGraphL(List<HCIProductGraph> prodGraphL) {
        this.prodGraphL = prodGraphL;
    }

}
