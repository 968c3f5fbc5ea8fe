/*
 * Collects the parameters of a request about a list of HCILocation entries: the locations, ten
 * Boolean switches, date and time strings, period and zoom numbers, and an optional
 * HCITariffRequest. Each field is public, marked @Expose, and mirrored by a getter and setter with
 * no logic, so code may use either path to read or change the same state. Initial values match
 * their @DefaultValue strings. Five switches start true (getInfotexts, getIcons, getProducts,
 * getAttributes, getHIM) and five start false.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocDetails extends HCIServiceRequest {

    /**
     * Starts as an empty ArrayList, so an instance built without setLocL or add calls carries no
     * locations.
     */
    @Expose
    public List<HCILocation> locL = new ArrayList<>();

    @Expose
    @DefaultValue(value = "false")
    public Boolean getEvents = false;

    @Expose
    @DefaultValue(value = "false")
    public Boolean getInfoGrids = false;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getInfotexts = true;

    @Expose
    @DefaultValue(value = "false")
    public Boolean getRoutes = false;

    /**
     * getTariff and trfReq are set independently: turning this flag on does not create an
     * HCITariffRequest, and trfReq stays null until setTrfReq is called.
     */
    @Expose
    @DefaultValue(value = "false")
    public Boolean getTariff = false;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getIcons = true;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getProducts = true;

    @Expose
    @DefaultValue(value = "false")
    public Boolean getWeatherInfo = false;

    @Expose
    public String date;

    @Expose
    public String time;

    @Expose
    @DefaultValue(value = "-1")
    public Integer period = -1;

    @Expose
    @DefaultValue(value = "-1")
    public Integer zoom = -1;

    @Expose
    public HCITariffRequest trfReq;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getAttributes = true;

    @Expose
    @DefaultValue(value = "true")
    public Boolean getHIM = true;

    public String getDate() {
        return date;
    }

    public Boolean getGetAttributes() {
        return getAttributes;
    }

    public Boolean getGetEvents() {
        return getEvents;
    }

    public Boolean getGetHIM() {
        return getHIM;
    }

    public Boolean getGetIcons() {
        return getIcons;
    }

    public Boolean getGetInfoGrids() {
        return getInfoGrids;
    }

    public Boolean getGetInfotexts() {
        return getInfotexts;
    }

    public Boolean getGetProducts() {
        return getProducts;
    }

    public Boolean getGetRoutes() {
        return getRoutes;
    }

    public Boolean getGetTariff() {
        return getTariff;
    }

    public Boolean getGetWeatherInfo() {
        return getWeatherInfo;
    }

    public List<HCILocation> getLocL() {
        return locL;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }

    public HCITariffRequest getTrfReq() {
        return trfReq;
    }

    public Integer getZoom() {
        return zoom;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGetAttributes(Boolean getAttributes) {
        this.getAttributes = getAttributes;
    }

    public void setGetEvents(Boolean getEvents) {
        this.getEvents = getEvents;
    }

    public void setGetHIM(Boolean getHIM) {
        this.getHIM = getHIM;
    }

    public void setGetIcons(Boolean getIcons) {
        this.getIcons = getIcons;
    }

    public void setGetInfoGrids(Boolean getInfoGrids) {
        this.getInfoGrids = getInfoGrids;
    }

    public void setGetInfotexts(Boolean getInfotexts) {
        this.getInfotexts = getInfotexts;
    }

    public void setGetProducts(Boolean getProducts) {
        this.getProducts = getProducts;
    }

    public void setGetRoutes(Boolean getRoutes) {
        this.getRoutes = getRoutes;
    }

    public void setGetTariff(Boolean getTariff) {
        this.getTariff = getTariff;
    }

    public void setGetWeatherInfo(Boolean getWeatherInfo) {
        this.getWeatherInfo = getWeatherInfo;
    }

    /**
     * Stores the caller's list reference; the previous list is dropped, including any entries
     * added to the default one.
     */
    public void setLocL(List<HCILocation> locL) {
        this.locL = locL;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrfReq(HCITariffRequest trfReq) {
        this.trfReq = trfReq;
    }

    public void setZoom(Integer zoom) {
        this.zoom = zoom;
    }
}
