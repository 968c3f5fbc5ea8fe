/*
 * Holds four JSON-exposed fields: a string c, a Boolean n that starts false, an
 * HCITrainCompositionPriority p that starts at N, and a list T of HCITrainCompositionT entries
 * that starts empty.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionA {

    @Expose
    public String c;
    /**
     * Default value: false
     */
    @Expose
    @DefaultValue("false")
    public Boolean n = false;
    /**
     * Default value: N
     */
    @Expose
    @DefaultValue("N")
    public HCITrainCompositionPriority p = HCITrainCompositionPriority.N;
    @Expose
    public List<HCITrainCompositionT> T = new ArrayList<HCITrainCompositionT>();

    public String getC() {
        return c;
    }

    public Boolean getN() {
        return n;
    }

    public HCITrainCompositionPriority getP() {
        return p;
    }

    public List<HCITrainCompositionT> getT() {
        return T;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setN(Boolean n) {
        this.n = n;
    }

    public void setP(HCITrainCompositionPriority p) {
        this.p = p;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getT, and passing
     * null replaces the empty default with null.
     */
    public void setT(List<HCITrainCompositionT> T) {
        this.T = T;
    }

}
