/*
 * Selection holding a coordinate cCrd and a distance range given by minDist and maxDist.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIGeoRing {

    @Expose
    public HCICoord cCrd;
    @DefaultValue("0")
    @Expose
    public Integer minDist = 0;
    @Expose
    public Integer maxDist;

    public HCICoord getCCrd() {
        return cCrd;
    }

    public Integer getMaxDist() {
        return maxDist;
    }

    public Integer getMinDist() {
        return minDist;
    }

    public void setCCrd(HCICoord value) {
        cCrd = value;
    }

    public void setMaxDist(Integer value) {
        maxDist = value;
    }

    /**
     * Passing null replaces the 0 default.
     */
    public void setMinDist(Integer value) {
        minDist = value;
    }

}
