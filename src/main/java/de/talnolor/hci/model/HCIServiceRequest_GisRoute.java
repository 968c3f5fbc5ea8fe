/*
 * Describes a GIS route request between depLoc and arrLoc at a date and time, with a route mode, a
 * GIS type, a filter list, a gisCtx string and flags for optional parts of the result. frwd,
 * getEco, mode and type start at values matching their @DefaultValue strings, and the filter list
 * starts empty. getDescription and getPolyline have neither an initializer nor a @DefaultValue, so
 * those two start null. Accessor names such as getGetEco arise because the fields themselves begin
 * with get.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_GisRoute extends HCIServiceRequest {
    @Expose
    public HCILocation arrLoc;
    @Expose
    public String date;
    @Expose
    public HCILocation depLoc;
    @DefaultValue("false")
    @Expose
    public Boolean frwd = false;
    @Expose
    public Boolean getDescription;
    @DefaultValue("false")
    @Expose
    public Boolean getEco = false;
    @Expose
    public Boolean getPolyline;
    @Expose
    public String gisCtx;
    @Expose
    public List<HCIGisFilter> gisFltrL = new ArrayList<>();
    @DefaultValue("U")
    @Expose
    public HCIGisRouteMode mode = HCIGisRouteMode.U;
    @Expose
    public String time;
    @DefaultValue("U")
    @Expose
    public HCIGisType type = HCIGisType.U;

    public HCILocation getArrLoc() {
        return arrLoc;
    }

    public String getDate() {
        return date;
    }

    public HCILocation getDepLoc() {
        return depLoc;
    }

    public Boolean getFrwd() {
        return frwd;
    }

    public Boolean getGetDescription() {
        return getDescription;
    }

    public Boolean getGetEco() {
        return getEco;
    }

    public Boolean getGetPolyline() {
        return getPolyline;
    }

    public String getGisCtx() {
        return gisCtx;
    }

    public List<HCIGisFilter> getGisFltrL() {
        return gisFltrL;
    }

    public HCIGisRouteMode getMode() {
        return mode;
    }

    public String getTime() {
        return time;
    }

    public HCIGisType getType() {
        return type;
    }

    public void setArrLoc(HCILocation value) {
        this.arrLoc = value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepLoc(HCILocation value) {
        this.depLoc = value;
    }

    public void setFrwd(Boolean value) {
        this.frwd = value;
    }

    public void setGetDescription(Boolean value) {
        this.getDescription = value;
    }

    public void setGetEco(Boolean value) {
        this.getEco = value;
    }

    public void setGetPolyline(Boolean value) {
        this.getPolyline = value;
    }

    public void setGisCtx(String value) {
        this.gisCtx = value;
    }

    /**
     * Replaces the list reference, so passing null drops the empty default.
     */
    public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
        this.gisFltrL = gisFltrL;
    }

    public void setMode(HCIGisRouteMode mode) {
        this.mode = mode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(HCIGisType type) {
        this.type = type;
    }
}
