/*
 * Mutable holder pairing scalar fields (i, x, b, d, s) with a list of HCITrainCompositionPS
 * entries. b, d and s start at values that match their DefaultValue strings, while i and x stay
 * null until set. Getters hand back the stored references and setters replace them with no
 * validation.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionPD {

    @Expose
    public String i;
    @Expose
    public Integer x;
    /**
     * Starts as an empty list, so getPS on a fresh object is never null; the returned list is the
     * stored one, so adding to it changes this object.
     */
    @Expose
    public List<HCITrainCompositionPS> PS = new ArrayList<>();
    @DefaultValue("false")
    @Expose
    public Boolean b = false;
    /**
     * Starts at the A constant, the same as the annotation's "A", so a new object reports
     * direction A without any setter call.
     */
    @DefaultValue("A")
    @Expose
    public HCITrainCompositionDirection d = HCITrainCompositionDirection.A;
    @DefaultValue("0")
    @Expose
    public Integer s = 0;

    public Boolean getB() {
        return b;
    }

    public HCITrainCompositionDirection getD() {
        return d;
    }

    public String getI() {
        return i;
    }

    public List<HCITrainCompositionPS> getPS() {
        return PS;
    }

    public Integer getS() {
        return s;
    }

    public Integer getX() {
        return x;
    }

    public void setB(Boolean value) {
        b = value;
    }

    public void setD(HCITrainCompositionDirection value) {
        d = value;
    }

    public void setI(String value) {
        i = value;
    }

    /**
     * Stores the given list reference itself, not a copy; passing null makes getPS return null
     * afterwards.
     */
    public void setPS(List<HCITrainCompositionPS> value) {
        PS = value;
    }

    public void setS(Integer value) {
        s = value;
    }

    public void setX(Integer value) {
        x = value;
    }
}
