/*
 * Holds one location as a plain data object of public fields, each paired with a getter that
 * returns the field itself and a setter that replaces it. Every field is marked @Expose. Some
 * fields also carry @DefaultValue, and each such field's initializer matches that default, so a
 * newly constructed instance already holds those values. A location can nest further locations
 * through childLocL, and HCILocationData and HCILocationInput each hold one in their loc field. No
 * method checks or copies its argument, so any field can be set to null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCILocation {

    /**
     * Like every list field here, starts as an empty, modifiable ArrayList, so reading it before
     * any set gives an empty list rather than null.
     */
    @Expose
    public List<String> altNameL = new ArrayList<String>();
    /**
     * Holds further HCILocation objects of this same type, so locations can nest to any depth.
     */
    @Expose
    public List<HCILocation> childLocL = new ArrayList<HCILocation>();
    @Expose
    public HCICoord crd;
    @Expose
    public String defName;
    @Expose
    public @Extension({"DUBAI.1", "DUBAI.2", "MMILUX.5"})
    String descr;
    @Expose
    public List<Integer> dirRefL = new ArrayList<Integer>();
    /**
     * Integer fields without an initializer, such as dist, icoX, mMastLocX and prvX, stay null
     * until set, so unboxing them into an int without a null check throws NullPointerException.
     */
    @Expose
    public Integer dist;
    @DefaultValue(value = "0")
    @Expose
    public Integer dur = 0;
    @DefaultValue(value = "false")
    @Expose
    public Boolean entry = false;
    @Expose
    public List<Integer> entryLocL = new ArrayList<Integer>();
    @Expose
    public String eteId;
    @Expose
    public String extId;
    @Expose
    public List<String> gidL = new ArrayList<String>();
    @Expose
    public List<HCIGrid> gridL = new ArrayList<HCIGrid>();
    @Expose
    public Integer icoX;
    @DefaultValue(value = "false")
    @Expose
    public Boolean isMainMast = false;
    @DefaultValue(value = "false")
    @Expose
    public Boolean isPref = false;
    @DefaultValue(value = "true")
    @Expose
    public Boolean isRoutable = true;
    @DefaultValue(value = "true")
    @Expose
    public Boolean isSelectable = true;
    @Expose
    public String lid;
    @Expose
    public Integer mMastLocX;
    @Expose
    public HCILocationMCPData mcpData;
    @DefaultValue(value = "false")
    @Expose
    public Boolean meta = false;
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public String name;
    @Expose
    public String nameAlt;
    @Expose
    public HCIText nameFormatted;
    @Expose
    public List<HCITariffRef> ovwTrfRefL = new ArrayList<HCITariffRef>();
    @DefaultValue(value = "-1")
    @Expose
    public Integer pCls = -1;
    @Expose
    public List<Integer> pRefL = new ArrayList<Integer>();
    @Expose
    public List<Integer> pSERefL = new ArrayList<Integer>();
    @Expose
    public @Extension(value = {"NOKIA.1"})
    String poolId;
    @Expose
    public Integer prvX;
    @Expose
    public List<Integer> rRefL = new ArrayList<Integer>();
    @Expose
    public List<HCILocationRoute> routeL = new ArrayList<HCILocationRoute>();
    @DefaultValue(value = "F")
    @Expose
    public HCILocationState state = HCILocationState.F;
    @Expose
    public List<Integer> stopLocL = new ArrayList<Integer>();
    @Expose
    public HCITariffResult trfRes;
    @DefaultValue(value = "U")
    @Expose
    public HCILocationType type = HCILocationType.U;
    @Expose
    public List<HCIUser> userL = new ArrayList<HCIUser>();
    /**
     * Unlike state and type, vm has no default and starts null.
     */
    @Expose
    public HCILocationViewMode vm;
    @Expose
    public List<HCIWeatherInformation> weatherInfos = new ArrayList<HCIWeatherInformation>();
    @DefaultValue(value = "0")
    @Expose
    public Integer wt = 0;


    /**
     * Getters hand back the stored list itself, so adding to or removing from the result changes
     * this location; a caller that needs a snapshot must copy it.
     */
    public List<String> getAltNameL() {
        return altNameL;
    }

    public List<HCILocation> getChildLocL() {
        return childLocL;
    }

    public HCICoord getCrd() {
        return crd;
    }

    public String getDefName() {
        return defName;
    }

    public String getDescr() {
        return descr;
    }

    public List<Integer> getDirRefL() {
        return dirRefL;
    }

    public Integer getDist() {
        return dist;
    }

    /**
     * Returns the boxed Integer, which is 0 on a new object but can be null after setDur(null).
     */
    public Integer getDur() {
        return dur;
    }

    /**
     * Boolean getters return null once a setter has been passed null, so Boolean.TRUE.equals(...)
     * avoids the NullPointerException that unboxing would throw.
     */
    public Boolean getEntry() {
        return entry;
    }

    public List<Integer> getEntryLocL() {
        return entryLocL;
    }

    public String getEteId() {
        return eteId;
    }

    public String getExtId() {
        return extId;
    }

    public List<String> getGidL() {
        return gidL;
    }

    public List<HCIGrid> getGridL() {
        return gridL;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public Boolean getIsMainMast() {
        return isMainMast;
    }

    public Boolean getIsPref() {
        return isPref;
    }

    public Boolean getIsRoutable() {
        return isRoutable;
    }

    public Boolean getIsSelectable() {
        return isSelectable;
    }

    public String getLid() {
        return lid;
    }

    public Integer getMMastLocX() {
        return mMastLocX;
    }

    public HCILocationMCPData getMcpData() {
        return mcpData;
    }

    public Boolean getMeta() {
        return meta;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public String getName() {
        return name;
    }

    public String getNameAlt() {
        return nameAlt;
    }

    public HCIText getNameFormatted() {
        return nameFormatted;
    }

    public List<HCITariffRef> getOvwTrfRefL() {
        return ovwTrfRefL;
    }

    public Integer getPCls() {
        return pCls;
    }

    public List<Integer> getPRefL() {
        return pRefL;
    }

    public List<Integer> getPSERefL() {
        return pSERefL;
    }

    public String getPoolId() {
        return poolId;
    }

    public Integer getPrvX() {
        return prvX;
    }

    public List<Integer> getRRefL() {
        return rRefL;
    }

    public List<HCILocationRoute> getRouteL() {
        return routeL;
    }

    public HCILocationState getState() {
        return state;
    }

    public List<Integer> getStopLocL() {
        return stopLocL;
    }

    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    public HCILocationType getType() {
        return type;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    public HCILocationViewMode getVm() {
        return vm;
    }

    public List<HCIWeatherInformation> getWeatherInfos() {
        return weatherInfos;
    }

    public Integer getWt() {
        return wt;
    }

    /**
     * List setters replace the reference without copying, so the object then shares the caller's
     * list; passing null drops the empty default, and later getters return null.
     */
    public void setAltNameL(List<String> value) {
        this.altNameL = value;
    }

    public void setChildLocL(List<HCILocation> value) {
        this.childLocL = value;
    }

    public void setCrd(HCICoord value) {
        this.crd = value;
    }

    public void setDefName(String value) {
        this.defName = value;
    }

    public void setDescr(String value) {
        this.descr = value;
    }

    public void setDirRefL(List<Integer> value) {
        this.dirRefL = value;
    }

    public void setDist(Integer value) {
        this.dist = value;
    }

    public void setDur(Integer value) {
        this.dur = value;
    }

    public void setEntry(Boolean value) {
        this.entry = value;
    }

    public void setEntryLocL(List<Integer> value) {
        this.entryLocL = value;
    }

    public void setEteId(String value) {
        this.eteId = value;
    }

    public void setExtId(String value) {
        this.extId = value;
    }

    public void setGidL(List<String> value) {
        this.gidL = value;
    }

    public void setGridL(List<HCIGrid> value) {
        this.gridL = value;
    }

    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    public void setIsMainMast(Boolean value) {
        this.isMainMast = value;
    }

    public void setIsPref(Boolean value) {
        this.isPref = value;
    }

    public void setIsRoutable(Boolean value) {
        this.isRoutable = value;
    }

    public void setIsSelectable(Boolean value) {
        this.isSelectable = value;
    }

    public void setLid(String value) {
        this.lid = value;
    }

    public void setMMastLocX(Integer value) {
        this.mMastLocX = value;
    }

    public void setMcpData(HCILocationMCPData value) {
        this.mcpData = value;
    }

    public void setMeta(Boolean value) {
        this.meta = value;
    }

    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setNameAlt(String value) {
        this.nameAlt = value;
    }

    public void setNameFormatted(HCIText value) {
        this.nameFormatted = value;
    }

    public void setOvwTrfRefL(List<HCITariffRef> value) {
        this.ovwTrfRefL = value;
    }

    /**
     * Accepts any Integer, including null, with no range check against the -1 default.
     */
    public void setPCls(Integer value) {
        this.pCls = value;
    }

    public void setPRefL(List<Integer> value) {
        this.pRefL = value;
    }

    public void setPSERefL(List<Integer> value) {
        this.pSERefL = value;
    }

    public void setPoolId(String value) {
        this.poolId = value;
    }

    public void setPrvX(Integer value) {
        this.prvX = value;
    }

    public void setRRefL(List<Integer> value) {
        this.rRefL = value;
    }

    public void setRouteL(List<HCILocationRoute> value) {
        this.routeL = value;
    }

    /**
     * Passing null replaces the F default with null, and nothing here restores it.
     */
    public void setState(HCILocationState value) {
        this.state = value;
    }

    public void setStopLocL(List<Integer> value) {
        this.stopLocL = value;
    }

    public void setTrfRes(HCITariffResult value) {
        this.trfRes = value;
    }

    public void setType(HCILocationType value) {
        this.type = value;
    }

    public void setUserL(List<HCIUser> value) {
        this.userL = value;
    }

    public void setVm(HCILocationViewMode value) {
        this.vm = value;
    }

    public void setWeatherInfos(List<HCIWeatherInformation> value) {
        this.weatherInfos = value;
    }

    public void setWt(Integer value) {
        this.wt = value;
    }

}
