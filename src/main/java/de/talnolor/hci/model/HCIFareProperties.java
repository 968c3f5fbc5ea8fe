package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIFareProperties {

    @Expose
    public String CC;
    @Expose
    public String CF;
    @Expose
    public String DF;
    /**
     * Integer wrappers accept null through the setters, which replaces the 0 default. Callers
     * unboxing to int must expect that; this applies to LA, LN, PS, UA and UN as well.
     */
    @DefaultValue("0")
    @Expose
    public Integer FC = 0;
    /**
     * Boolean, not boolean, so setIR(null) is accepted. A check such as if (getIR()) then throws
     * NullPointerException. The same applies to TF.
     */
    @DefaultValue("false")
    @Expose
    public Boolean IR = false;
    @DefaultValue("0")
    @Expose
    public Integer LA = 0;
    @DefaultValue("0")
    @Expose
    public Integer LN = 0;
    /**
     * Starts empty. getNV() returns this list itself, and setNV keeps the given list by reference.
     */
    @Expose
    public List<HCIFareNamedValue> NV = new ArrayList<HCIFareNamedValue>();
    @DefaultValue("0")
    @Expose
    public Integer PS = 0;
    @Expose
    public String RC;
    @DefaultValue("false")
    @Expose
    public Boolean TF = false;
    @DefaultValue("0")
    @Expose
    public Integer UA = 0;
    @DefaultValue("0")
    @Expose
    public Integer UN = 0;

    /**
     * 
     * @return
     *     The CC
     */
    public String getCC() {
        return CC;
    }

    /**
     * 
     * @return
     *     The CF
     */
    public String getCF() {
        return CF;
    }

    /**
     * 
     * @return
     *     The DF
     */
    public String getDF() {
        return DF;
    }

    /**
     * 
     * @return
     *     The FC
     */
    public Integer getFC() {
        return FC;
    }

    /**
     * 
     * @return
     *     The IR
     */
    public Boolean getIR() {
        return IR;
    }

    /**
     * 
     * @return
     *     The LA
     */
    public Integer getLA() {
        return LA;
    }

    /**
     * 
     * @return
     *     The LN
     */
    public Integer getLN() {
        return LN;
    }

    /**
     * 
     * @return
     *     The NV
     */
    public List<HCIFareNamedValue> getNV() {
        return NV;
    }

    /**
     * 
     * @return
     *     The PS
     */
    public Integer getPS() {
        return PS;
    }

    /**
     * 
     * @return
     *     The RC
     */
    public String getRC() {
        return RC;
    }

    /**
     * 
     * @return
     *     The TF
     */
    public Boolean getTF() {
        return TF;
    }

    /**
     * 
     * @return
     *     The UA
     */
    public Integer getUA() {
        return UA;
    }

    /**
     * 
     * @return
     *     The UN
     */
    public Integer getUN() {
        return UN;
    }

    /**
     * 
     * @param CC
     *     The CC
     */
    public void setCC(String CC) {
        this.CC = CC;
    }

    /**
     * 
     * @param CF
     *     The CF
     */
    public void setCF(String CF) {
        this.CF = CF;
    }

    /**
     * 
     * @param DF
     *     The DF
     */
    public void setDF(String DF) {
        this.DF = DF;
    }

    /**
     * 
     * @param FC
     *     The FC
     */
    public void setFC(Integer FC) {
        this.FC = FC;
    }

    /**
     * 
     * @param IR
     *     The IR
     */
    public void setIR(Boolean IR) {
        this.IR = IR;
    }

    /**
     * 
     * @param LA
     *     The LA
     */
    public void setLA(Integer LA) {
        this.LA = LA;
    }

    /**
     * 
     * @param LN
     *     The LN
     */
    public void setLN(Integer LN) {
        this.LN = LN;
    }

    /**
     * 
     * @param NV
     *     The NV
     */
    public void setNV(List<HCIFareNamedValue> NV) {
        this.NV = NV;
    }

    /**
     * 
     * @param PS
     *     The PS
     */
    public void setPS(Integer PS) {
        this.PS = PS;
    }

    /**
     * 
     * @param RC
     *     The RC
     */
    public void setRC(String RC) {
        this.RC = RC;
    }

    /**
     * 
     * @param TF
     *     The TF
     */
    public void setTF(Boolean TF) {
        this.TF = TF;
    }

    /**
     * 
     * @param UA
     *     The UA
     */
    public void setUA(Integer UA) {
        this.UA = UA;
    }

    /**
     * 
     * @param UN
     *     The UN
     */
    public void setUN(Integer UN) {
        this.UN = UN;
    }

}
