/*
 * Plain holder for two exposed strings and two exposed integers, where v starts at 0 and the rest
 * start null; each getter returns its field and each setter overwrites it without checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCITrainCompositionOC {

    @Expose
    public String c;
    @Expose
    public String n;
    @Expose
    public Integer r;
    /**
     * Unlike r, v is set to 0 by its initializer, matching the annotation's default string, so
     * getV returns 0 rather than null on a new object.
     */
    @DefaultValue("0")
    @Expose
    public Integer v = 0;

    public String getC() {
        return c;
    }

    public String getN() {
        return n;
    }

    public Integer getR() {
        return r;
    }

    public Integer getV() {
        return v;
    }

    public void setC(String value) {
        c = value;
    }

    public void setN(String value) {
        n = value;
    }

    public void setR(Integer value) {
        r = value;
    }

    public void setV(Integer value) {
        v = value;
    }
}
