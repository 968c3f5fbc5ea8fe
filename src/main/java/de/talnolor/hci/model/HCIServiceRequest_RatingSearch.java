/*
 * Carries the parameters of a rating-search request as a mutable bean extending HCIServiceRequest,
 * with public boxed fields and getters and setters that store and return values unchanged. The
 * constructor sets fullObjects and period to their annotated defaults and gives both filter lists
 * fresh empty ArrayLists. date, rKey, rect, time and uId stay null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_RatingSearch
    extends HCIServiceRequest
{

    @Expose
    public String date;
    @DefaultValue("false")
    @Expose
    public Boolean fullObjects;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL;
    @Expose
    public List<HCILocationFilter> locFltrL;
    /**
     * Starts at -1 as its annotation states. setPeriod stores any Integer, including null, without
     * a range check.
     */
    @DefaultValue("-1")
    @Expose
    public Integer period;
    @Expose
    public HCIRatingKey rKey;
    @Expose
    public HCIGeoRect rect;
    @Expose
    public String time;
    @Expose
    public String uId;

    /**
     * Each new instance gets its own two empty lists, so requests never share filter lists.
     */
    public HCIServiceRequest_RatingSearch() {
        this.fullObjects = false;
        this.jnyFltrL = new ArrayList<HCIJourneyFilter>();
        this.locFltrL = new ArrayList<HCILocationFilter>();
        this.period = -1;
    }

    public String getDate() {
        return this.date;
    }

    public Boolean getFullObjects() {
        return this.fullObjects;
    }

    /**
     * Returns the live list, so adding filters to the result changes this request directly.
     */
    public List<HCIJourneyFilter> getJnyFltrL() {
        return this.jnyFltrL;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return this.locFltrL;
    }

    public Integer getPeriod() {
        return this.period;
    }

    public HCIRatingKey getRKey() {
        return this.rKey;
    }

    public HCIGeoRect getRect() {
        return this.rect;
    }

    public String getTime() {
        return this.time;
    }

    public String getUId() {
        return this.uId;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public void setFullObjects(Boolean value) {
        this.fullObjects = value;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> value) {
        this.jnyFltrL = value;
    }

    public void setLocFltrL(List<HCILocationFilter> value) {
        this.locFltrL = value;
    }

    public void setPeriod(Integer value) {
        this.period = value;
    }

    public void setRKey(HCIRatingKey value) {
        this.rKey = value;
    }

    public void setRect(HCIGeoRect value) {
        this.rect = value;
    }

    public void setTime(String value) {
        this.time = value;
    }

    public void setUId(String value) {
        this.uId = value;
    }

}
