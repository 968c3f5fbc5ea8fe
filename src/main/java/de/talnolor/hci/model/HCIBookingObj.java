/*
 * Holds seventeen exposed fields of a booking object: a list of HCIOperatorShare, objects of type
 * HCIFareProperties, HCIFarePrice, HCISpatialFareValidity and HCITemporalFareValidity, and several
 * String and Integer fields. Each field has a plain getter and setter that read or replace it
 * without checks, so a setter can leave any field null. Besides the empty CLD list, only FD and FF
 * start with non-null values.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIBookingObj {

    /**
     * Starts as an empty list, so callers can add to it without a null check until setCLD replaces
     * it, possibly with null.
     */
    @Expose
    public List<HCIOperatorShare> CLD = new ArrayList<HCIOperatorShare>();
    @Expose
    public String CS;
    @Expose
    public Integer CT;
    @Expose
    public Integer DV;
    /**
     * Initialized to -1, the same value as its DefaultValue annotation, so getFD on a new object
     * returns -1 rather than null.
     */
    @Expose
    @DefaultValue("-1")
    public Integer FD = -1;
    /**
     * Initialized to true to match its DefaultValue annotation, so getFF on a new object returns
     * Boolean.TRUE.
     */
    @Expose
    @DefaultValue("true")
    public Boolean FF = true;
    @Expose
    public Integer FO;
    @Expose
    public HCIFareProperties FP;
    @Expose
    public String FS;
    @Expose
    public Integer LVL;
    @Expose
    public String P;
    @Expose
    public String PCR;
    @Expose
    public HCIFarePrice PRC;
    @Expose
    public Integer PRD;
    @Expose
    public HCISpatialFareValidity SV;
    @Expose
    public HCITemporalFareValidity TV;
    @Expose
    public String VT;

    public List<HCIOperatorShare> getCLD() {
        return CLD;
    }

    public String getCS() {
        return CS;
    }

    public Integer getCT() {
        return CT;
    }

    public Integer getDV() {
        return DV;
    }

    public Integer getFD() {
        return FD;
    }

    /**
     * Returns a Boolean, not a boolean, so unboxing the result throws a NullPointerException after
     * setFF(null).
     */
    public Boolean getFF() {
        return FF;
    }

    public Integer getFO() {
        return FO;
    }

    public HCIFareProperties getFP() {
        return FP;
    }

    public String getFS() {
        return FS;
    }

    public Integer getLVL() {
        return LVL;
    }

    public String getP() {
        return P;
    }

    public String getPCR() {
        return PCR;
    }

    public HCIFarePrice getPRC() {
        return PRC;
    }

    public Integer getPRD() {
        return PRD;
    }

    public HCISpatialFareValidity getSV() {
        return SV;
    }

    public HCITemporalFareValidity getTV() {
        return TV;
    }

    public String getVT() {
        return VT;
    }

    public void setCLD(List<HCIOperatorShare> value) {
        this.CLD = value;
    }

    public void setCS(String value) {
        this.CS = value;
    }

    public void setCT(Integer value) {
        this.CT = value;
    }

    public void setDV(Integer value) {
        this.DV = value;
    }

    public void setFD(Integer value) {
        this.FD = value;
    }

    public void setFF(Boolean value) {
        this.FF = value;
    }

    public void setFO(Integer value) {
        this.FO = value;
    }

    public void setFP(HCIFareProperties value) {
        this.FP = value;
    }

    public void setFS(String value) {
        this.FS = value;
    }

    public void setLVL(Integer value) {
        this.LVL = value;
    }

    public void setP(String value) {
        this.P = value;
    }

    public void setPCR(String value) {
        this.PCR = value;
    }

    public void setPRC(HCIFarePrice value) {
        this.PRC = value;
    }

    public void setPRD(Integer value) {
        this.PRD = value;
    }

    public void setSV(HCISpatialFareValidity value) {
        this.SV = value;
    }

    public void setTV(HCITemporalFareValidity value) {
        this.TV = value;
    }

    public void setVT(String value) {
        this.VT = value;
    }

}
