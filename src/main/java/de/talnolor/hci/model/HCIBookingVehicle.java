/*
 * Holds three string fields VCO, VEN and VEX and a list of HCIFareNamedValue entries in VNV, each
 * behind a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIBookingVehicle {

    @Expose
    public String VCO;
    @Expose
    public String VEN;
    @Expose
    public String VEX;
    /**
     * Starts empty rather than null; setVNV replaces the whole list with whatever it is given,
     * null included.
     */
    @Expose
    public List<HCIFareNamedValue> VNV = new ArrayList<HCIFareNamedValue>();

    public String getVCO() {
        return VCO;
    }

    public String getVEN() {
        return VEN;
    }

    public String getVEX() {
        return VEX;
    }

    public List<HCIFareNamedValue> getVNV() {
        return VNV;
    }

    public void setVCO(String value) {
        this.VCO = value;
    }

    public void setVEN(String value) {
        this.VEN = value;
    }

    public void setVEX(String value) {
        this.VEX = value;
    }

    public void setVNV(List<HCIFareNamedValue> value) {
        this.VNV = value;
    }

}
