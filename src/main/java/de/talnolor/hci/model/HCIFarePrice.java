package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIFarePrice {

    /**
     * AMT and CUR have no default, so an absent amount is null. Unboxing getAMT() into an int then
     * throws NullPointerException.
     */
    @Expose
    public Integer AMT;
    @Expose
    public String CUR;
    @DefaultValue("0")
    @Expose
    public Integer VAT = 0;
    @Expose
    public String VID;
    @DefaultValue("0")
    @Expose
    public Integer VR = 0;

    /**
     * 
     * @return
     *     The AMT
     */
    public Integer getAMT() {
        return AMT;
    }

    /**
     * 
     * @return
     *     The CUR
     */
    public String getCUR() {
        return CUR;
    }

    /**
     * 
     * @return
     *     The VAT
     */
    public Integer getVAT() {
        return VAT;
    }

    /**
     * 
     * @return
     *     The VID
     */
    public String getVID() {
        return VID;
    }

    /**
     * 
     * @return
     *     The VR
     */
    public Integer getVR() {
        return VR;
    }

    /**
     * 
     * @param AMT
     *     The AMT
     */
    public void setAMT(Integer AMT) {
        this.AMT = AMT;
    }

    /**
     * 
     * @param CUR
     *     The CUR
     */
    public void setCUR(String CUR) {
        this.CUR = CUR;
    }

    /**
     * 
     * @param VAT
     *     The VAT
     */
    public void setVAT(Integer VAT) {
        this.VAT = VAT;
    }

    /**
     * 
     * @param VID
     *     The VID
     */
    public void setVID(String VID) {
        this.VID = VID;
    }

    /**
     * 
     * @param VR
     *     The VR
     */
    public void setVR(Integer VR) {
        this.VR = VR;
    }

}
