/*
 * Holds a geographic ring and a getAffPoly flag. The flag starts false to match its @DefaultValue,
 * the ring starts null, and both are read and written through plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_GraphGeoPos extends HCIServiceRequest {
    @DefaultValue("false")
    @Expose
    public Boolean getAffPoly = false;
    @Expose
    public de.talnolor.hci.model.HCIGeoRing ring;

    public Boolean getGetAffPoly() {
        return getAffPoly;
    }

    public de.talnolor.hci.model.HCIGeoRing getRing() {
        return ring;
    }

    public void setGetAffPoly(Boolean value) {
        this.getAffPoly = value;
    }

    public void setRing(de.talnolor.hci.model.HCIGeoRing value) {
        this.ring = value;
    }
}
