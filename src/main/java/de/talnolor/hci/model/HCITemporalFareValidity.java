/*
 * Carries JSON-exposed fare validity fields: mostly strings, plus a string list TD and an Integer
 * VD. The accessors read and replace the fields directly, without checks or copies.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITemporalFareValidity {

    @Expose
    public String BT;
    @Expose
    public String ET;
    @Expose
    public String BD;
    @Expose
    public String ED;
    /**
     * Starts as an empty list rather than null, so a new instance can be iterated at once. getTD
     * returns this same list, so changes made through it change the object.
     */
    @Expose
    public List<String> TD = new ArrayList<>();
    /**
     * Default value: -1
     */
    @Expose
    @DefaultValue("-1")
    public Integer VD = -1;
    @Expose
    public String VC;
    @Expose
    public String RD;

    public String getBT() {
        return BT;
    }

    public String getET() {
        return ET;
    }

    public String getBD() {
        return BD;
    }

    public String getED() {
        return ED;
    }

    public List<String> getTD() {
        return TD;
    }

    public Integer getVD() {
        return VD;
    }

    public String getVC() {
        return VC;
    }

    public String getRD() {
        return RD;
    }

    public void setBT(String BT) {
        this.BT = BT;
    }

    public void setET(String ET) {
        this.ET = ET;
    }

    public void setBD(String BD) {
        this.BD = BD;
    }

    public void setED(String ED) {
        this.ED = ED;
    }

    /**
     * Stores the given list itself, so passing null makes getTD return null afterwards.
     */
    public void setTD(List<String> TD) {
        this.TD = TD;
    }

    public void setVD(Integer VD) {
        this.VD = VD;
    }

    public void setVC(String VC) {
        this.VC = VC;
    }

    public void setRD(String RD) {
        this.RD = RD;
    }

}
