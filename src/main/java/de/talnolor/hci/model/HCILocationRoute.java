package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Every field is a reference type and stays null when not set.
 */
public class HCILocationRoute {

    @Expose
    public String endStation;
    /**
     * locX is an Integer, so callers must check it for null before unboxing it to int.
     */
    @Expose
    public Integer locX;
    /**
     * routeNum is held as text, not as a number.
     */
    @Expose
    public String routeNum;
    @Expose
    public String startStation;

    /**
     * 
     * @return
     *     The endStation
     */
    public String getEndStation() {
        return endStation;
    }

    /**
     * 
     * @return
     *     The locX
     */
    public Integer getLocX() {
        return locX;
    }

    /**
     * 
     * @return
     *     The routeNum
     */
    public String getRouteNum() {
        return routeNum;
    }

    /**
     * 
     * @return
     *     The startStation
     */
    public String getStartStation() {
        return startStation;
    }

    /**
     * 
     * @param endStation
     *     The endStation
     */
    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    /**
     * 
     * @param locX
     *     The locX
     */
    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    /**
     * 
     * @param routeNum
     *     The routeNum
     */
    public void setRouteNum(String routeNum) {
        this.routeNum = routeNum;
    }

    /**
     * 
     * @param startStation
     *     The startStation
     */
    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

}
