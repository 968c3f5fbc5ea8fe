/*
 * Carries one HCIBookingResult in data on top of HCIServiceResult; no default is set, so getData
 * returns null until setData runs.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_BookingValidation extends HCIServiceResult {

    @Expose
    public HCIBookingResult data;

    public HCIBookingResult getData() {
        return data;
    }

    public void setData(HCIBookingResult data) {
        this.data = data;
    }

}
