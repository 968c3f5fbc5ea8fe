/*
 * Extends HCIServiceResult with one exposed HCIBookingResult field, data, which stays null until
 * setData assigns it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_BookingAssortment extends HCIServiceResult {

    @Expose
    public HCIBookingResult data;

    public HCIBookingResult getData() {
        return data;
    }

    public void setData(HCIBookingResult data) {
        this.data = data;
    }

}
