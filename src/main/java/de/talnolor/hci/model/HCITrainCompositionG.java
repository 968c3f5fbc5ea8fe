/*
 * Holds a list C of HCITrainCompositionC entries and a list T of HCITrainCompositionT entries,
 * both starting empty. It also holds a string i, Integers fc and lc that start at 0, and a Boolean
 * r that starts false, all exposed for JSON.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionG {

    /**
     * The getters return the lists themselves, not copies, so appending to getC() or getT()
     * changes this object; the setters store the given list, null included.
     */
    @Expose
    public List<HCITrainCompositionC> C = new ArrayList<HCITrainCompositionC>();
    /**
     * Default value: 0
     */
    @Expose
    @DefaultValue("0")
    public Integer fc = 0;
    @Expose
    public String i;
    /**
     * Default value: 0
     */
    @Expose
    @DefaultValue("0")
    public Integer lc = 0;
    /**
     * Default value: false
     */
    @Expose
    @DefaultValue("false")
    public Boolean r = false;
    @Expose
    public List<HCITrainCompositionT> T = new ArrayList<HCITrainCompositionT>();

    public List<HCITrainCompositionC> getC() {
        return C;
    }

    public Integer getFc() {
        return fc;
    }

    public String getI() {
        return i;
    }

    public Integer getLc() {
        return lc;
    }

    public Boolean getR() {
        return r;
    }

    public List<HCITrainCompositionT> getT() {
        return T;
    }

    public void setC(List<HCITrainCompositionC> C) {
        this.C = C;
    }

    public void setFc(Integer fc) {
        this.fc = fc;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setLc(Integer lc) {
        this.lc = lc;
    }

    public void setR(Boolean r) {
        this.r = r;
    }

    public void setT(List<HCITrainCompositionT> T) {
        this.T = T;
    }

}
