/*
 * Bundles a root HCIBookingObjGroup, an HCIFareCommon object, an Integer error code with its
 * message string, and a string FV, each with a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIBookingResult {

    @Expose
    public HCIBookingObjGroup BOG;
    @Expose
    public HCIFareCommon common;
    /**
     * Starts at 0, matching its DefaultValue annotation, so a new result has a non-null code while
     * errMsg stays null.
     */
    @Expose
    @DefaultValue("0")
    public Integer errCode = 0;
    @Expose
    public String errMsg;
    @Expose
    public String FV;

    public HCIBookingObjGroup getBOG() {
        return BOG;
    }

    public HCIFareCommon getCommon() {
        return common;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getFV() {
        return FV;
    }

    public void setBOG(HCIBookingObjGroup value) {
        this.BOG = value;
    }

    public void setCommon(HCIFareCommon value) {
        this.common = value;
    }

    public void setErrCode(Integer value) {
        this.errCode = value;
    }

    public void setErrMsg(String value) {
        this.errMsg = value;
    }

    public void setFV(String value) {
        this.FV = value;
    }

}
