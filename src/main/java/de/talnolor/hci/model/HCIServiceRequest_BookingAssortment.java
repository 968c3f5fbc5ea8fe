/*
 * Holds the three string parameters of a booking assortment request (date, flags and supplier) as
 * public @Expose fields with matching getters and setters. Nothing is validated or defaulted, so
 * any field left unset stays null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_BookingAssortment extends HCIServiceRequest {
    @Expose
    public String date;
    @Expose
    public String flags;
    @Expose
    public String supplier;

    public String getDate() {
        return date;
    }

    public String getFlags() {
        return flags;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlags(String value) {
        this.flags = value;
    }

    public void setSupplier(String value) {
        this.supplier = value;
    }
}
