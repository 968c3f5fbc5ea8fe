package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * A point in micro degrees: x the longitude, y the latitude, both times 1,000,000.
 */
public class HCICoord {

    @Expose
    public Integer x;
    @Expose
    public Integer y;
    /** The height (layer) of the point, when given. */
    @Expose
    public Integer z;

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    public Integer getZ() {
        return z;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setY(Integer y) {
        this.y = y;
    }
}
