/*
 * Request type holding search criteria as public fields: date and time strings, user ids, a
 * rectangle, two filter lists, a period and a role. Getters and setters pass values through
 * unchanged, with no parsing or range checks on date, time or period. Only period and rcvRole have
 * @DefaultValue annotations, and their initializers repeat those values.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_NotificationSearch extends HCIServiceRequest {

    @Expose
    public String date;

    @Expose
    public String event;

    /**
     * Both filter lists start empty and are shared by reference with callers of their getters and
     * setters.
     */
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();

    @Expose
    public List<HCILocationFilter> locFltrL = new ArrayList<HCILocationFilter>();

    /**
     * Starts at -1, the same number as its annotation. Because the field is an Integer wrapper, a
     * setter call can also leave it null.
     */
    @DefaultValue("-1")
    @Expose
    public Integer period = -1;

    /**
     * The annotation string "U" matches the HCIUserRole constant assigned here, so the two must
     * change together.
     */
    @DefaultValue("U")
    @Expose
    public HCIUserRole rcvRole = HCIUserRole.U;

    @Expose
    public String rcvUId;

    @Expose
    public HCIGeoRect rect;

    @Expose
    public String time;

    @Expose
    public String uId;

    public String getDate() {
        return date;
    }

    public String getEvent() {
        return event;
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

    public HCIGeoRect getRect() {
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

    public void setEvent(String event) {
        this.event = event;
    }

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

    public void setRcvUId(String rcvUId) {
        this.rcvUId = rcvUId;
    }

    public void setRect(HCIGeoRect rect) {
        this.rect = rect;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

}
