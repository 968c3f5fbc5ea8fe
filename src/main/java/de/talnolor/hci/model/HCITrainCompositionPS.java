/*
 * Data holder with one exposed string n and two exposed integers e and s that both start at 0,
 * read and written through plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCITrainCompositionPS {

    @Expose
    public String n;
    /**
     * e and s each start at 0, matching the annotation's "0", so both getters return 0 until set.
     */
    @DefaultValue("0")
    @Expose
    public Integer e = 0;
    @DefaultValue("0")
    @Expose
    public Integer s = 0;

    public Integer getE() {
        return e;
    }

    public String getN() {
        return n;
    }

    public Integer getS() {
        return s;
    }

    public void setE(Integer value) {
        e = value;
    }

    public void setN(String value) {
        n = value;
    }

    public void setS(Integer value) {
        s = value;
    }
}
