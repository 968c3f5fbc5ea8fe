/*
 * Pairs two HCICoord values, llCrd and urCrd, each null until set; the setters store whatever they
 * get and do not compare the two.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIGeoRect {

    @Expose
    public HCICoord llCrd;
    @Expose
    public HCICoord urCrd;

    public HCICoord getLlCrd() {
        return llCrd;
    }

    public HCICoord getUrCrd() {
        return urCrd;
    }

    public void setLlCrd(HCICoord value) {
        llCrd = value;
    }

    public void setUrCrd(HCICoord value) {
        urCrd = value;
    }

}
