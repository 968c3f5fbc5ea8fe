/*
 * Holds one record of HCISubscrRTInfo data as public fields, each marked @Expose, with a getter
 * and setter per field that read and write that field directly, without checks or copies. Scalar
 * values use wrapper types, so null stands for a value that was never set, and unboxing such a
 * getter result into a primitive throws NullPointerException. The two list fields start as empty
 * ArrayLists, while every other field starts null. The original field holds another instance of
 * the same class, so records can nest to any depth.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrRTInfo {

    @Expose
    public Boolean ac;
    @Expose
    public Boolean algt;
    /**
     * Integer rather than int, so a missing value stays null instead of reading as zero; the same
     * holds for depDly.
     */
    @Expose
    public Integer arrDly;
    @Expose
    public Boolean brd;
    /**
     * Starts empty rather than null, so callers of a freshly built object can iterate or add
     * without a null check; setChangedAttributes can still replace it with null.
     */
    @Expose
    public List<HCISubscrRTAttribute> changedAttributes = new ArrayList<HCISubscrRTAttribute>();
    @Expose
    public Boolean cncl;
    @Expose
    public HCISubscrConSecInfo conSecInfo;
    @Expose
    public Boolean conn;
    @Expose
    public Boolean cr;
    @Expose
    public String dFormation;
    @Expose
    public String ddReason;
    @Expose
    public String dep;
    @Expose
    public Integer depDly;
    @Expose
    public Boolean dpc;
    @Expose
    public String dpcv;
    @Expose
    public List<HCISubscrEventHIM> himEvents = new ArrayList<HCISubscrEventHIM>();
    /**
     * Points to another HCISubscrRTInfo, which may hold its own original in turn, so a chain of
     * these links ends only where this field is null.
     */
    @Expose
    public HCISubscrRTInfo original;
    @Expose
    public String routeHash;
    @Expose
    public String sFormation;
    @Expose
    public String sdReason;
    @Expose
    public Boolean spc;
    @Expose
    public String spcv;

    public Boolean getAc() {
        return ac;
    }

    public Boolean getAlgt() {
        return algt;
    }

    public Integer getArrDly() {
        return arrDly;
    }

    public Boolean getBrd() {
        return brd;
    }

    /**
     * Array of {{@link HCISubscrRTAttribute}} [0..n]
     */
    public List<HCISubscrRTAttribute> getChangedAttributes() {
        // Returns the live list, not a copy, so changes made through the result alter this object.
        return changedAttributes;
    }

    public Boolean getCncl() {
        return cncl;
    }

    /**
     * Connection section info.
     * {{@link HCISubscrConSecInfo}} [0..1]
     */
    public HCISubscrConSecInfo getConSecInfo() {
        return conSecInfo;
    }

    public Boolean getConn() {
        return conn;
    }

    public Boolean getCr() {
        return cr;
    }

	public String getDFormation() {
		return dFormation;
	}

    public String getDdReason() {
        return ddReason;
    }

    public String getDep() {
        return dep;
    }

    public Integer getDepDly() {
        return depDly;
    }

    public Boolean getDpc() {
        return dpc;
    }

    public String getDpcv() {
        return dpcv;
    }

    /**
     * Like getChangedAttributes, returns the stored list itself, which is empty on a new object
     * unless it has been replaced.
     */
    public List<HCISubscrEventHIM> getHimEvents() {
        return himEvents;
    }

    public HCISubscrRTInfo getOriginal() {
        return original;
    }

    public String getRouteHash() {
        return routeHash;
    }

	public String getSFormation() {
		return sFormation;
	}

    public String getSdReason() {
        return sdReason;
    }

    public Boolean getSpc() {
        return spc;
    }

    public String getSpcv() {
        return spcv;
    }

    public void setAc(Boolean value) {
        this.ac = value;
    }

    public void setAlgt(Boolean value) {
        this.algt = value;
    }

    public void setArrDly(Integer value) {
        this.arrDly = value;
    }

    public void setBrd(Boolean value) {
        this.brd = value;
    }

    /**
     * Array of {{@link HCISubscrRTAttribute}} [0..n]
     */
    public void setChangedAttributes(List<HCISubscrRTAttribute> value) {
        // Stores the given reference as is, so later changes to the caller's list show up here,
        // and passing null discards the empty start list.
        this.changedAttributes = value;
    }

    public void setCncl(Boolean value) {
        this.cncl = value;
    }

    /**
     * Connection section info.
     * {{@link HCISubscrConSecInfo}} [0..1]
     */
    public void setConSecInfo(HCISubscrConSecInfo value) {
        this.conSecInfo = value;
    }

    public void setConn(Boolean value) {
        this.conn = value;
    }

    public void setCr(Boolean value) {
        this.cr = value;
    }

	public void setDFormation(String value) {
		this.dFormation = value;
	}

    public void setDdReason(String value) {
        this.ddReason = value;
    }

    public void setDep(String value) {
        this.dep = value;
    }

    public void setDepDly(Integer value) {
        this.depDly = value;
    }

    public void setDpc(Boolean value) {
        this.dpc = value;
    }

    public void setDpcv(String value) {
        this.dpcv = value;
    }

    public void setHimEvents(List<HCISubscrEventHIM> value) {
        this.himEvents = value;
    }

    public void setOriginal(HCISubscrRTInfo value) {
        this.original = value;
    }

    public void setRouteHash(String value) {
        this.routeHash = value;
    }

	public void setSFormation(String value) {
		this.sFormation = value;
	}

    public void setSdReason(String value) {
        this.sdReason = value;
    }

    public void setSpc(Boolean value) {
        this.spc = value;
    }

    public void setSpcv(String value) {
        this.spcv = value;
    }

}
