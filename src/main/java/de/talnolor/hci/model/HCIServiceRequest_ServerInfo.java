/*
 * Carries the options of a server-information request: mostly Boolean get* switches, one
 * HCIGetOperatorInfo choice, one string and two string lists, all marked @Expose. After
 * construction, every Boolean and the enum equal their @DefaultValue, both lists are empty and
 * getInfotext is null. The accessors then read and replace fields with no checks or copies.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_ServerInfo extends HCIServiceRequest {

    /**
     * getConGroups and getEncoding are the only fields here that get their defaults from field
     * initializers. Because initializers run before the constructor sets the rest, a new instance
     * ends with every annotated default in place.
     */
    @DefaultValue("false")
    @Expose
    public Boolean getConGroups = Boolean.FALSE;

    @DefaultValue("true")
    @Expose
    public Boolean getEncoding = Boolean.TRUE;

    /**
     * Like the other Boolean switches, this is an object that a setter can make null, so unboxing
     * its getter result can throw NullPointerException.
     */
    @DefaultValue("false")
    @Expose
    public Boolean getEuSpiritRegions;

    @DefaultValue("false")
    @Expose
    public Boolean getEventGroups;

    @DefaultValue("false")
    @Expose
    public Boolean getGroupLists;

    /**
     * Has no default and is not set by the constructor, so it stays null until set.
     */
    @Expose
    public String getInfotext;

    /**
     * Both string lists start as separate empty ArrayLists that callers can add to directly.
     */
    @Expose
    public List<String> getJnyAttributes = new ArrayList<>();

    @DefaultValue("false")
    @Expose
    public Boolean getMapLayerConfig;

    /**
     * "NONE" names the HCIGetOperatorInfo.NONE constant that the constructor assigns.
     */
    @DefaultValue("NONE")
    @Expose
    public HCIGetOperatorInfo getOperatorInfo;

    /**
     * getPlanrtTS, getServerDateTime, getTimeTablePeriod and getEncoding default to true; every
     * other Boolean here starts false.
     */
    @DefaultValue("true")
    @Expose
    public Boolean getPlanrtTS;

    @DefaultValue("false")
    @Expose
    public Boolean getPoolInfo;

    @Expose
    public List<String> getProperties = new ArrayList<>();

    @DefaultValue("false")
    @Expose
    public Boolean getRegions;

    @DefaultValue("false")
    @Expose
    public Boolean getReqParams;

    @DefaultValue("true")
    @Expose
    public Boolean getServerDateTime;

    @DefaultValue("true")
    @Expose
    public Boolean getTimeTablePeriod;

    @DefaultValue("false")
    @Expose
    public Boolean getVersionInfo;

    /**
     * These assignments and the annotation strings are kept equal by hand, so edit both when
     * changing a default.
     */
    public HCIServiceRequest_ServerInfo() {
        // Defaults mirror the @DefaultValue annotations.
        getEuSpiritRegions = Boolean.FALSE;
        getEventGroups = Boolean.FALSE;
        getGroupLists = Boolean.FALSE;
        getMapLayerConfig = Boolean.FALSE;
        getOperatorInfo = HCIGetOperatorInfo.NONE;
        getPlanrtTS = Boolean.TRUE;
        getPoolInfo = Boolean.FALSE;
        getRegions = Boolean.FALSE;
        getReqParams = Boolean.FALSE;
        getServerDateTime = Boolean.TRUE;
        getTimeTablePeriod = Boolean.TRUE;
        getVersionInfo = Boolean.FALSE;
    }

    public Boolean getGetConGroups() {
        return getConGroups;
    }

    public Boolean getGetEncoding() {
        return getEncoding;
    }

    public Boolean getGetEuSpiritRegions() {
        return getEuSpiritRegions;
    }

    public Boolean getGetEventGroups() {
        return getEventGroups;
    }

    public Boolean getGetGroupLists() {
        return getGroupLists;
    }

    public String getGetInfotext() {
        return getInfotext;
    }

    /**
     * Returns the live list; additions through it change this request.
     */
    public List<String> getGetJnyAttributes() {
        return getJnyAttributes;
    }

    public Boolean getGetMapLayerConfig() {
        return getMapLayerConfig;
    }

    public HCIGetOperatorInfo getGetOperatorInfo() {
        return getOperatorInfo;
    }

    public Boolean getGetPlanrtTS() {
        return getPlanrtTS;
    }

    public Boolean getGetPoolInfo() {
        return getPoolInfo;
    }

    public List<String> getGetProperties() {
        return getProperties;
    }

    public Boolean getGetRegions() {
        return getRegions;
    }

    public Boolean getGetReqParams() {
        return getReqParams;
    }

    public Boolean getGetServerDateTime() {
        return getServerDateTime;
    }

    public Boolean getGetTimeTablePeriod() {
        return getTimeTablePeriod;
    }

    public Boolean getGetVersionInfo() {
        return getVersionInfo;
    }

    public void setGetConGroups(Boolean getConGroups) {
        this.getConGroups = getConGroups;
    }

    public void setGetEncoding(Boolean getEncoding) {
        this.getEncoding = getEncoding;
    }

    public void setGetEuSpiritRegions(Boolean getEuSpiritRegions) {
        this.getEuSpiritRegions = getEuSpiritRegions;
    }

    public void setGetEventGroups(Boolean getEventGroups) {
        this.getEventGroups = getEventGroups;
    }

    public void setGetGroupLists(Boolean getGroupLists) {
        this.getGroupLists = getGroupLists;
    }

    public void setGetInfotext(String getInfotext) {
        this.getInfotext = getInfotext;
    }

    /**
     * Keeps the caller's list reference rather than copying it; passing null removes the empty
     * default list.
     */
    public void setGetJnyAttributes(List<String> getJnyAttributes) {
        this.getJnyAttributes = getJnyAttributes;
    }

    public void setGetMapLayerConfig(Boolean getMapLayerConfig) {
        this.getMapLayerConfig = getMapLayerConfig;
    }

    /**
     * Accepts null, which replaces the NONE default.
     */
    public void setGetOperatorInfo(HCIGetOperatorInfo getOperatorInfo) {
        this.getOperatorInfo = getOperatorInfo;
    }

    public void setGetPlanrtTS(Boolean getPlanrtTS) {
        this.getPlanrtTS = getPlanrtTS;
    }

    public void setGetPoolInfo(Boolean getPoolInfo) {
        this.getPoolInfo = getPoolInfo;
    }

    public void setGetProperties(List<String> getProperties) {
        this.getProperties = getProperties;
    }

    public void setGetRegions(Boolean getRegions) {
        this.getRegions = getRegions;
    }

    public void setGetReqParams(Boolean getReqParams) {
        this.getReqParams = getReqParams;
    }

    public void setGetServerDateTime(Boolean getServerDateTime) {
        this.getServerDateTime = getServerDateTime;
    }

    public void setGetTimeTablePeriod(Boolean getTimeTablePeriod) {
        this.getTimeTablePeriod = getTimeTablePeriod;
    }

    public void setGetVersionInfo(Boolean getVersionInfo) {
        this.getVersionInfo = getVersionInfo;
    }
}
