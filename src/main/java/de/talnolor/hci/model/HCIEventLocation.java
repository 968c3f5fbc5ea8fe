package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Location bei einer bestimmten Veranstaltung
 * 
 */
public class HCIEventLocation {

    /**
     * date is kept as the raw string; no format is checked or parsed here.
     */
    @Expose
    public String date;
    /**
     * Index in der Event-Liste
     * 
     */
    @Expose
    public Integer eventX;
    /**
     * Index in der Location-Liste
     * 
     */
    @Expose
    public Integer locX;
    /**
     * time is stored as given, separately from date.
     */
    @Expose
    public String time;

    public String getDate() {
        return date;
    }

    /**
     * Index in der Event-Liste
     * 
     */
    public Integer getEventX() {
        // Can be null. Whether it fits the bounds of the event list is not checked here.
        return eventX;
    }

    /**
     * Index in der Location-Liste
     * 
     */
    public Integer getLocX() {
        return locX;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String value) {
        this.date = value;
    }

    /**
     * Index in der Event-Liste
     * 
     */
    public void setEventX(Integer value) {
        this.eventX = value;
    }

    /**
     * Index in der Location-Liste
     * 
     */
    public void setLocX(Integer value) {
        this.locX = value;
    }

    public void setTime(String value) {
        this.time = value;
    }

}
