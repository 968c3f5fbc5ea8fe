/*
 * Holds an HCICommon and a list of HCILocation. common is null until set, locL begins as an empty
 * ArrayList, and getters hand back the live objects without copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_CheckInLocationSearch extends HCIServiceResult {

    @Expose
    public HCICommon common;
    @Expose
    public List<HCILocation> locL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public List<HCILocation> getLocL() {
        return locL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setLocL(List<HCILocation> locL) {
        this.locL = locL;
    }

}
