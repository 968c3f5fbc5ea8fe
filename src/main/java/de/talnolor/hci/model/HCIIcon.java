/*
 * Holds the display attributes of one icon: three HCIColor references, resource and text strings,
 * a shape and a style, and an Integer zIdx. Every field has a plain getter and setter and no other
 * logic. The shp and sty enum fields start at U and match their @DefaultValue marks. Every other
 * field stays null until it is set, so readers must expect null for any of them.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIIcon {

    @Expose
    public HCIColor bg;
    @Expose
    public HCIColor brd;
    @Expose
    public HCIColor fg;
    @Expose
    public String res;
    @DefaultValue("U")
    @Expose
    public HCIShapeType shp = HCIShapeType.U;
    @Expose
    public String shpRes;
    @DefaultValue("U")
    @Expose
    public HCIStyleType sty = HCIStyleType.U;
    @Expose
    public String txt;
    @Expose
    public String txtS;
    /**
     * zIdx is a wrapper with no initializer, so an unset value is null rather than 0, and unboxing
     * it without a check throws NullPointerException.
     */
    @Expose
    public Integer zIdx;

    public HCIColor getBg() {
        return bg;
    }

    public HCIColor getBrd() {
        return brd;
    }

    public HCIColor getFg() {
        return fg;
    }

    public String getRes() {
        return res;
    }

    public HCIShapeType getShp() {
        return shp;
    }

    public String getShpRes() {
        return shpRes;
    }

    public HCIStyleType getSty() {
        return sty;
    }

    public String getTxt() {
        return txt;
    }

    public String getTxtS() {
        return txtS;
    }

    public Integer getZIdx() {
        return zIdx;
    }

    /**
     * The setters store the argument with no check, so passing null to setShp or setSty replaces
     * the U default with null.
     */
    public void setBg(HCIColor value) {
        this.bg = value;
    }

    public void setBrd(HCIColor value) {
        this.brd = value;
    }

    public void setFg(HCIColor value) {
        this.fg = value;
    }

    public void setRes(String value) {
        this.res = value;
    }

    public void setShp(HCIShapeType value) {
        this.shp = value;
    }

    public void setShpRes(String value) {
        this.shpRes = value;
    }

    public void setSty(HCIStyleType value) {
        this.sty = value;
    }

    public void setTxt(String value) {
        this.txt = value;
    }

    public void setTxtS(String value) {
        this.txtS = value;
    }

    public void setZIdx(Integer value) {
        this.zIdx = value;
    }

}
