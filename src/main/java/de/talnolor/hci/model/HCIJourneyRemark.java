/*
 * Carries a remark reference remX and the stop range fIdx to tIdx, each field with a plain getter
 * and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * A remark of common.remL that applies from stop index fIdx to tIdx.
 */
public class HCIJourneyRemark {

    @Expose
    public Integer remX;
    @Expose
    @DefaultValue("-1")
    public Integer fIdx = -1;
    @Expose
    @DefaultValue("-1")
    public Integer tIdx = -1;

    public Integer getRemX() {
        return remX;
    }

    public Integer getFIdx() {
        return fIdx;
    }

    public Integer getTIdx() {
        return tIdx;
    }

    public void setRemX(Integer remX) {
        this.remX = remX;
    }

    public void setFIdx(Integer fIdx) {
        this.fIdx = fIdx;
    }

    public void setTIdx(Integer tIdx) {
        this.tIdx = tIdx;
    }
}
