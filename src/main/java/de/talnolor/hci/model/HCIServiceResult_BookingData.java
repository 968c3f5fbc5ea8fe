/*
 * Adds to HCIServiceResult a single exposed HCIBookingResult named data; it starts null, and
 * setData stores the given reference as is.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_BookingData extends HCIServiceResult {

    @Expose
    public HCIBookingResult data;

    public HCIBookingResult getData() {
        return data;
    }

    public void setData(HCIBookingResult data) {
        this.data = data;
    }

}
