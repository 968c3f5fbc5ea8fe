/*
 * Gathers search criteria for chat messages: a date and time with a period, journey and location
 * filter lists, a geographic rectangle, the ids uId and rcvUId, and a receiver role. The lists
 * start empty, and period and rcvRole start at the values named in their @DefaultValue
 * annotations, so a fresh instance already holds them; the other fields start null. Getters return
 * the stored references themselves, so edits to a returned list change this request.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_ChatMessageSearch extends HCIServiceRequest {
    @Expose
    public String date;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @Expose
    public List<HCILocationFilter> locFltrL = new ArrayList<>();
    @DefaultValue("-1")
    @Expose
    public Integer period = -1;
    @DefaultValue("U")
    @Expose
    public HCIUserRole rcvRole = HCIUserRole.U;
    @Expose
    public String rcvUId;
    @Expose
    public de.talnolor.hci.model.HCIGeoRect rect;
    @Expose
    public String time;
    @Expose
    public String uId;

    public String getDate() {
        return date;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
    }

    public Integer getPeriod() {
        return period;
    }

    public HCIUserRole getRcvRole() {
        return rcvRole;
    }

    public String getRcvUId() {
        return rcvUId;
    }

    public de.talnolor.hci.model.HCIGeoRect getRect() {
        return rect;
    }

    public String getTime() {
        return time;
    }

    public String getUId() {
        return uId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores the caller's list as given, so passing null replaces the empty default with null.
     */
    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setRcvRole(HCIUserRole rcvRole) {
        this.rcvRole = rcvRole;
    }

    public void setRcvUId(String value) {
        this.rcvUId = value;
    }

    public void setRect(de.talnolor.hci.model.HCIGeoRect value) {
        this.rect = value;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String value) {
        this.uId = value;
    }
}
