/*
 * Stores an HCICommon and a list of Integer values, affLocRefL. The list starts empty and holds
 * boxed Integers, so it can contain null entries that unboxing would fail on.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_HimAffect extends HCIServiceResult {

    @Expose
    public HCICommon common;
    @Expose
    public List<Integer> affLocRefL = new ArrayList<>();

    public List<Integer> getAffLocRefL() {
        return affLocRefL;
    }

    public HCICommon getCommon() {
        return common;
    }

    public void setAffLocRefL(List<Integer> affLocRefL) {
        this.affLocRefL = affLocRefL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

}
