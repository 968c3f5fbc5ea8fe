/*
 * Holder of four exposed strings (a, l, n, s) and one priority p that starts at
 * HCITrainCompositionPriority.N; accessors read and overwrite the fields directly.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCITrainCompositionT {

    @Expose
    public String a;
    @Expose
    public String l;
    @Expose
    public String n;
    /**
     * Initialised to the N constant to match the annotation's "N", so getP is non-null on a new
     * object unless setP(null) is called.
     */
    @DefaultValue("N")
    @Expose
    public HCITrainCompositionPriority p = HCITrainCompositionPriority.N;
    /**
     * No initializer, so s, like a, l and n, reads null until assigned.
     */
    @Expose
    public String s;

    public String getA() {
        return a;
    }

    public String getL() {
        return l;
    }

    public String getN() {
        return n;
    }

    public HCITrainCompositionPriority getP() {
        return p;
    }

    public String getS() {
        return s;
    }

    public void setA(String value) {
        a = value;
    }

    public void setL(String value) {
        l = value;
    }

    public void setN(String value) {
        n = value;
    }

    public void setP(HCITrainCompositionPriority value) {
        p = value;
    }

    public void setS(String value) {
        s = value;
    }
}
