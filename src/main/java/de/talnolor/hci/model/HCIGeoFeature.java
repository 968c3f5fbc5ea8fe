package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists lines, msgL, points and validityList start empty and are shared by reference through
 * getters and setters. The remaining fields start null, including type and provider.
 */
public class HCIGeoFeature {

    /**
     * id and externalID are independent strings. Nothing here keeps them related or non-null.
     */
    @Expose
    public String externalID;
    /**
     * Boxed, so it is null when absent; check before unboxing.
     */
    @Expose
    public Integer icoX;
    @Expose
    public String id;
    @Expose
    public List<HCIPolyline> lines = new ArrayList<HCIPolyline>();
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public List<HCICoord> points = new ArrayList<HCICoord>();
    /**
     * Provider of a geo feature
     */
    @Expose
    public HCIProvider provider;
    /**
     * Free string beside type; no set of allowed values is enforced here.
     */
    @Expose
    public String subType;
    @Expose
    public String title;
    /**
     * HCIGeoFeatureType has only TRAFFIC, so any non-null type is TRAFFIC.
     */
    @Expose
    public HCIGeoFeatureType type;
    @Expose
    public List<HCIDateTimeInterval> validityList = new ArrayList<HCIDateTimeInterval>();

    /**
     * 
     * @return
     *     The externalID
     */
    public String getExternalID() {
        return externalID;
    }

    /**
     * 
     * @return
     *     The icoX
     */
    public Integer getIcoX() {
        return icoX;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The lines
     */
    public List<HCIPolyline> getLines() {
        return lines;
    }

    /**
     * 
     * @return
     *     The msgL
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    /**
     * 
     * @return
     *     The points
     */
    public List<HCICoord> getPoints() {
        return points;
    }

    /**
     * Provider of a geo feature
     * 
     * @return
     *     The provider
     */
    public HCIProvider getProvider() {
        return provider;
    }

    /**
     * 
     * @return
     *     The subType
     */
    public String getSubType() {
        return subType;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The type
     */
    public HCIGeoFeatureType getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The validityList
     */
    public List<HCIDateTimeInterval> getValidityList() {
        return validityList;
    }

    /**
     * 
     * @param externalID
     *     The externalID
     */
    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    /**
     * 
     * @param icoX
     *     The icoX
     */
    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param lines
     *     The lines
     */
    public void setLines(List<HCIPolyline> lines) {
        this.lines = lines;
    }

    /**
     * 
     * @param msgL
     *     The msgL
     */
    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    /**
     * 
     * @param points
     *     The points
     */
    public void setPoints(List<HCICoord> points) {
        this.points = points;
    }

    /**
     * Provider of a geo feature
     * 
     * @param provider
     *     The provider
     */
    public void setProvider(HCIProvider provider) {
        this.provider = provider;
    }

    /**
     * 
     * @param subType
     *     The subType
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(HCIGeoFeatureType type) {
        this.type = type;
    }

    /**
     * 
     * @param validityList
     *     The validityList
     */
    public void setValidityList(List<HCIDateTimeInterval> validityList) {
        this.validityList = validityList;
    }

}
