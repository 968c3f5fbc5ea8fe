/*
 * Keeps the three counts cnt, ont and cncl for a product, together with the two Integer fields
 * himIcoX and rtIcoX, all exposed with plain getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * Statistics of a product: cnt runs, ont of them on time, cncl cancelled.
 */
public class HCIProductStatus {

    @Expose
    public Integer himIcoX;
    @Expose
    public Integer rtIcoX;
    @Expose
    @DefaultValue("0")
    public Integer cncl = 0;
    @Expose
    @DefaultValue("0")
    public Integer ont = 0;
    @Expose
    @DefaultValue("0")
    public Integer cnt = 0;

    public Integer getHimIcoX() {
        return himIcoX;
    }

    public Integer getRtIcoX() {
        return rtIcoX;
    }

    public Integer getCncl() {
        return cncl;
    }

    public Integer getOnt() {
        return ont;
    }

    public Integer getCnt() {
        return cnt;
    }

    public void setHimIcoX(Integer himIcoX) {
        this.himIcoX = himIcoX;
    }

    public void setRtIcoX(Integer rtIcoX) {
        this.rtIcoX = rtIcoX;
    }

    public void setCncl(Integer cncl) {
        this.cncl = cncl;
    }

    public void setOnt(Integer ont) {
        this.ont = ont;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }
}
