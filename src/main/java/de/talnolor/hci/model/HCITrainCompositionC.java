/*
 * Holds JSON-exposed fields around a list A of HCITrainCompositionA entries: strings i, n, s and
 * t, an Integer l that starts at 0, a Boolean r that starts false, and an Integer tcctX that
 * starts null. HCITrainCompositionG nests a list of these objects under its C field.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionC {

    /**
     * Starts as an empty list. getA returns this list itself, so callers who add
     * HCITrainCompositionA entries through it change this object.
     */
    @Expose
    public List<HCITrainCompositionA> A = new ArrayList<HCITrainCompositionA>();
    @Expose
    public String i;
    /**
     * Default value: 0
     */
    @Expose
    @DefaultValue("0")
    public Integer l = 0;
    @Expose
    public String n;
    /**
     * Default value: false
     */
    @Expose
    @DefaultValue("false")
    public Boolean r = false;
    @Expose
    public String s;
    @Expose
    public String t;
    @Expose
    public Integer tcctX;

    public List<HCITrainCompositionA> getA() {
        return A;
    }

    public String getI() {
        return i;
    }

    public Integer getL() {
        return l;
    }

    public String getN() {
        return n;
    }

    public Boolean getR() {
        return r;
    }

    public String getS() {
        return s;
    }

    public String getT() {
        return t;
    }

    public Integer getTcctX() {
        return tcctX;
    }

    public void setA(List<HCITrainCompositionA> A) {
        this.A = A;
    }

    public void setI(String i) {
        this.i = i;
    }

    /**
     * Replaces the 0 default with any Integer, null included, so getL may return null after this
     * call.
     */
    public void setL(Integer l) {
        this.l = l;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setR(Boolean r) {
        this.r = r;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTcctX(Integer tcctX) {
        this.tcctX = tcctX;
    }

}
