/*
 * Carries an HCIBookingResult together with date, time and path strings. All fields are public and
 * exposed, and the accessors read and write them directly with no checks; every field starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIServiceRequest_BookingValidation extends HCIServiceRequest {
    @Expose
    @Extension("EOS.1")
    public String date;
    @Expose
    public de.talnolor.hci.model.HCIBookingResult obj;
    @Expose
    @Extension("EOS.1")
    public String path;
    @Expose
    @Extension("EOS.1")
    public String time;

    public String getDate() {
        return date;
    }

    public de.talnolor.hci.model.HCIBookingResult getObj() {
        return obj;
    }

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setObj(de.talnolor.hci.model.HCIBookingResult obj) {
        this.obj = obj;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
