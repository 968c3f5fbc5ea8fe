/*
 * Collects criteria for a check-in journey search: a checkIn flag, date, time, period, a journey
 * filter list and uId. checkIn and period are initialized to match their @DefaultValue strings
 * (true and -1), and the list starts empty, so a new instance already holds these values. date,
 * time and uId start null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_CheckInJourneySearch extends HCIServiceRequest {
    /**
     * Starts true here, while the checkIn field of the store requests has no initializer and
     * starts null.
     */
    @DefaultValue("true")
    @Expose
    public Boolean checkIn = true;
    @Expose
    public String date;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @DefaultValue("-1")
    @Expose
    public Integer period = -1;
    @Expose
    public String time;
    @Expose
    public String uId;

    public Boolean getCheckIn() {
        return checkIn;
    }

    public String getDate() {
        return date;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }

    public String getUId() {
        return uId;
    }

    public void setCheckIn(Boolean value) {
        this.checkIn = value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Replaces the list reference itself; entries of the old list are not carried over into the
     * new one.
     */
    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String value) {
        this.uId = value;
    }
}
