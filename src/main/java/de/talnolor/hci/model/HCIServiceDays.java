/*
 * Plain data holder of seven nullable fields, each marked @Expose so a Gson instance set to skip
 * unexposed fields still reads and writes them; the getters and setters only pass values through,
 * with no checks or conversion.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceDays {

    /**
     * Boxed Integer rather than int, so a value missing from the JSON stays null instead of 0;
     * callers must null-check before unboxing.
     */
    @Expose
    public Integer fLocIdx;
    @Expose
    public Integer fLocX;
    @Expose
    public String sDaysB;
    @Expose
    public String sDaysI;
    @Expose
    public String sDaysR;
    @Expose
    public Integer tLocIdx;
    @Expose
    public Integer tLocX;

    /**
     * Accessor names capitalise the field's first letter, so fLocIdx is read through getFLocIdx.
     */
    public Integer getFLocIdx() {
        return fLocIdx;
    }

    public Integer getFLocX() {
        return fLocX;
    }

    public String getSDaysB() {
        return sDaysB;
    }

    public String getSDaysI() {
        return sDaysI;
    }

    public String getSDaysR() {
        return sDaysR;
    }

    public Integer getTLocIdx() {
        return tLocIdx;
    }

    public Integer getTLocX() {
        return tLocX;
    }

    public void setFLocIdx(Integer fLocIdx) {
        this.fLocIdx = fLocIdx;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public void setSDaysB(String sDaysB) {
        this.sDaysB = sDaysB;
    }

    public void setSDaysI(String sDaysI) {
        this.sDaysI = sDaysI;
    }

    public void setSDaysR(String sDaysR) {
        this.sDaysR = sDaysR;
    }

    public void setTLocIdx(Integer tLocIdx) {
        this.tLocIdx = tLocIdx;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

}
