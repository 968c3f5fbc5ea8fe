/*
 * Holds a string g, a Boolean r that starts false and an Integer tcgX that starts null, all
 * exposed for JSON, with getters and setters that read and replace them directly.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCITrainCompositionGR {

    @Expose
    public String g;
    /**
     * Default value: false
     */
    @Expose
    @DefaultValue("false")
    public Boolean r = false;
    @Expose
    public Integer tcgX;

    public String getG() {
        return g;
    }

    public Boolean getR() {
        return r;
    }

    public Integer getTcgX() {
        return tcgX;
    }

    public void setG(String g) {
        this.g = g;
    }

    public void setR(Boolean r) {
        this.r = r;
    }

    public void setTcgX(Integer tcgX) {
        this.tcgX = tcgX;
    }

}
