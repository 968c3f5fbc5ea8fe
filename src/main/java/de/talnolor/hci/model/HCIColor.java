/*
 * Holds a colour as four integer parts whose defaults give opaque black when a part is absent: r,
 * g and b start at 0 and a at 255.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * An RGB colour with alpha, each part 0 to 255.
 */
public class HCIColor {

    @Expose
    @DefaultValue("0")
    public Integer r = 0;
    @Expose
    @DefaultValue("0")
    public Integer g = 0;
    @Expose
    @DefaultValue("0")
    public Integer b = 0;
    /**
     * Alpha defaults to 255, full opacity, so an unset alpha does not hide the colour.
     */
    @Expose
    @DefaultValue("255")
    public Integer a = 255;

    public Integer getR() {
        return r;
    }

    public Integer getG() {
        return g;
    }

    public Integer getB() {
        return b;
    }

    public Integer getA() {
        return a;
    }

    public void setR(Integer r) {
        this.r = r;
    }

    public void setG(Integer g) {
        this.g = g;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public void setA(Integer a) {
        this.a = a;
    }
}
