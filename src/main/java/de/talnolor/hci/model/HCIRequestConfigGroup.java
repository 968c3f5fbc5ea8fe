/*
 * Holds one group of request-configuration settings as public fields with matching getters and
 * setters, so values can be read or written either directly or through the accessor pairs. Every
 * field carries @Expose and the same two @Extension tags. Every field with a @DefaultValue starts
 * at an initializer equal to that text, so a freshly constructed instance already holds the
 * declared defaults. No method checks or combines values: each getter returns its field as is, and
 * each setter replaces it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class HCIRequestConfigGroup {

    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public String trainDelays;

    /**
     * Starts as an empty ArrayList rather than null, so callers can add filters to the list
     * returned by the getter without creating one first.
     */
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean details = false;

    /**
     * Integer rather than int, so like the Boolean fields it can hold null after a setter call; -1
     * is both its initializer and its declared default.
     */
    @DefaultValue("-1")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Integer id = -1;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean historical = false;

    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public String trainNameMode;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean realTrainname = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean realtime = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean reqJourneyDetails = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean reqJourneyMatch = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean reqWellaLin = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean show = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean showConst = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean showDist = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean showDowntime = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean showForeignTrains = false;

    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean trainname = false;

    /**
     * The Boolean getters return the boxed value, so unboxing the result to boolean throws
     * NullPointerException if a setter stored null.
     */
    public Boolean getDetails() {
        return details;
    }

    public Boolean getHistorical() {
        return historical;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing filters through it changes
     * this object.
     */
    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public Boolean getRealTrainname() {
        return realTrainname;
    }

    public Boolean getRealtime() {
        return realtime;
    }

    public Boolean getReqJourneyDetails() {
        return reqJourneyDetails;
    }

    public Boolean getReqJourneyMatch() {
        return reqJourneyMatch;
    }

    public Boolean getReqWellaLin() {
        return reqWellaLin;
    }

    public Boolean getShow() {
        return show;
    }

    public Boolean getShowConst() {
        return showConst;
    }

    public Boolean getShowDist() {
        return showDist;
    }

    public Boolean getShowDowntime() {
        return showDowntime;
    }

    public Boolean getShowForeignTrains() {
        return showForeignTrains;
    }

    public String getTrainDelays() {
        return trainDelays;
    }

    public String getTrainNameMode() {
        return trainNameMode;
    }

    public Boolean getTrainname() {
        return trainname;
    }

    /**
     * Setters accept null and perform no checks; storing null in a Boolean field replaces the
     * false it started with.
     */
    public void setDetails(Boolean details) {
        this.details = details;
    }

    public void setHistorical(Boolean historical) {
        this.historical = historical;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Replaces the list reference, so the list passed in is shared with the caller from then on,
     * and null is stored as given.
     */
    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setRealTrainname(Boolean realTrainname) {
        this.realTrainname = realTrainname;
    }

    public void setRealtime(Boolean realtime) {
        this.realtime = realtime;
    }

    public void setReqJourneyDetails(Boolean reqJourneyDetails) {
        this.reqJourneyDetails = reqJourneyDetails;
    }

    public void setReqJourneyMatch(Boolean reqJourneyMatch) {
        this.reqJourneyMatch = reqJourneyMatch;
    }

    public void setReqWellaLin(Boolean reqWellaLin) {
        this.reqWellaLin = reqWellaLin;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setShowConst(Boolean showConst) {
        this.showConst = showConst;
    }

    public void setShowDist(Boolean showDist) {
        this.showDist = showDist;
    }

    public void setShowDowntime(Boolean showDowntime) {
        this.showDowntime = showDowntime;
    }

    public void setShowForeignTrains(Boolean showForeignTrains) {
        this.showForeignTrains = showForeignTrains;
    }

    public void setTrainDelays(String trainDelays) {
        this.trainDelays = trainDelays;
    }

    public void setTrainNameMode(String trainNameMode) {
        this.trainNameMode = trainNameMode;
    }

    public void setTrainname(Boolean trainname) {
        this.trainname = trainname;
    }
}
