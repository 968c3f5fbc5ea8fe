/*
 * Wraps an optional HCIGeoRect and an optional HCIGeoRing; either, both or neither may be set,
 * because nothing here requires one.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIGeoSelection {

    @Expose
    public HCIGeoRect rect;
    @Expose
    public HCIGeoRing ring;

    public HCIGeoRect getRect() {
        return rect;
    }

    public HCIGeoRing getRing() {
        return ring;
    }

    public void setRect(HCIGeoRect value) {
        rect = value;
    }

    public void setRing(HCIGeoRing value) {
        ring = value;
    }

}
