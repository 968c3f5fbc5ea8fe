/*
 * Holds a list A of HCITrainCompositionA entries, strings i, s and t, and an Integer l, all
 * exposed for JSON. Unlike in HCITrainCompositionC, l has no initializer, so it starts null rather
 * than 0, and this class has no n, r or tcctX fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionCT {

    @Expose
    public List<HCITrainCompositionA> A = new ArrayList<HCITrainCompositionA>();
    @Expose
    public String i;
    @Expose
    public Integer l;
    @Expose
    public String s;
    @Expose
    public String t;

    public List<HCITrainCompositionA> getA() {
        return A;
    }

    public String getI() {
        return i;
    }

    public Integer getL() {
        return l;
    }

    public String getS() {
        return s;
    }

    public String getT() {
        return t;
    }

    public void setA(List<HCITrainCompositionA> A) {
        this.A = A;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setL(Integer l) {
        this.l = l;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setT(String t) {
        this.t = t;
    }

}
