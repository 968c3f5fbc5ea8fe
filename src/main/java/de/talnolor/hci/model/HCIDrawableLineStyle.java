package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Line drawing style. No field has a default, so both colours, the type and the three Integer
 * fields are null when not supplied.
 */
public class HCIDrawableLineStyle {

    @Expose
    public de.talnolor.hci.model.HCIColor bg;
    @Expose
    public de.talnolor.hci.model.HCIColor brd;
    /**
     * eIcoX and sIcoX are boxed Integers. Unboxing a missing value throws NullPointerException.
     */
    @Expose
    public java.lang.Integer eIcoX;
    @Expose
    public java.lang.Integer sIcoX;
    @Expose
    public de.talnolor.hci.model.HCIDrawableLineStyleType type;
    /**
     * zIdx may be null, so any ordering by it has to handle null.
     */
    @Expose
    public java.lang.Integer zIdx;

    /**
     * 
     * @return
     *     The bg
     */
    public de.talnolor.hci.model.HCIColor getBg() {
        return bg;
    }

    /**
     * 
     * @return
     *     The brd
     */
    public de.talnolor.hci.model.HCIColor getBrd() {
        return brd;
    }

    /**
     * 
     * @return
     *     The eIcoX
     */
    public java.lang.Integer getEIcoX() {
        // JSON mapping uses the field name eIcoX, so renaming the getter does not change the wire
        // format.
        return eIcoX;
    }

    /**
     * 
     * @return
     *     The sIcoX
     */
    public java.lang.Integer getSIcoX() {
        return sIcoX;
    }

    /**
     * 
     * @return
     *     The type
     */
    public de.talnolor.hci.model.HCIDrawableLineStyleType getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The zIdx
     */
    public java.lang.Integer getZIdx() {
        return zIdx;
    }

    /**
     * 
     * @param bg
     *     The bg
     */
    public void setBg(de.talnolor.hci.model.HCIColor bg) {
        this.bg = bg;
    }

    /**
     * 
     * @param brd
     *     The brd
     */
    public void setBrd(de.talnolor.hci.model.HCIColor brd) {
        this.brd = brd;
    }

    /**
     * 
     * @param eIcoX
     *     The eIcoX
     */
    public void setEIcoX(java.lang.Integer eIcoX) {
        this.eIcoX = eIcoX;
    }

    /**
     * 
     * @param sIcoX
     *     The sIcoX
     */
    public void setSIcoX(java.lang.Integer sIcoX) {
        this.sIcoX = sIcoX;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(de.talnolor.hci.model.HCIDrawableLineStyleType type) {
        this.type = type;
    }

    /**
     * 
     * @param zIdx
     *     The zIdx
     */
    public void setZIdx(java.lang.Integer zIdx) {
        this.zIdx = zIdx;
    }

}
