/*
 * Gathers an HCICommon, String date and time, one HCIPolylineGroup, an HCIGeoRect and two lists,
 * edgePolys and jnyL. The single fields start null while both lists start empty, so callers can
 * iterate the lists at once but must null-check the rest.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyCourse extends HCIServiceResult {

    @Expose
    public HCICommon common;
    /**
     * date and time are kept as raw Strings; this class neither parses nor validates them.
     */
    @Expose
    public String date;
    /**
     * mainPoly is one HCIPolylineGroup, separate from the edgePolys list; setting one does not
     * affect the other.
     */
    @Expose
    public HCIPolylineGroup mainPoly;
    @Expose
    public HCIGeoRect rect;
    @Expose
    public String time;
    /**
     * Both lists below are fresh empty ArrayLists, returned by reference from their getters.
     */
    @Expose
    public List<HCIPolylineGroup> edgePolys = new ArrayList<>();
    @Expose
    public List<HCIJourney> jnyL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public String getDate() {
        return date;
    }

    public List<HCIPolylineGroup> getEdgePolys() {
        return edgePolys;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public HCIPolylineGroup getMainPoly() {
        return mainPoly;
    }

    public HCIGeoRect getRect() {
        return rect;
    }

    public String getTime() {
        return time;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEdgePolys(List<HCIPolylineGroup> edgePolys) {
        this.edgePolys = edgePolys;
    }

    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

    public void setMainPoly(HCIPolylineGroup mainPoly) {
        this.mainPoly = mainPoly;
    }

    public void setRect(HCIGeoRect rect) {
        this.rect = rect;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
