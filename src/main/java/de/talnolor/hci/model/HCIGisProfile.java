/*
 * Parameter set for one GIS profile: numeric limits, attribute include and exclude strings, a
 * router string, flags and an HCIGisType. Every field uses a wrapper type, so an unset field reads
 * as null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIGisProfile {

    @Expose
    @Extension({"MMILUX.2", "MMILUX.4", "MMILUX.5"})
    @DefaultValue("0")
    public Integer checkInTime = 0;

    @Expose
    @Extension({"MMILUX.2", "MMILUX.4", "MMILUX.5"})
    @DefaultValue("0")
    public Integer checkOutTime = 0;

    /**
     * No field from here down has an initializer, so each is null until set, and any Integer
     * getter whose result is unboxed to int throws NullPointerException.
     */
    @Expose
    public String attrExcl;
    @Expose
    public String attrIncl;
    @Expose
    public Integer cost;
    @Expose
    public Integer durationOfStay;
    /**
     * enabled is a three-state Boolean: true, false, or null when unset, so if
     * (profile.getEnabled()) throws NullPointerException on a fresh profile.
     */
    @Expose
    public Boolean enabled;
    @Expose
    public Integer geometry;
    /**
     * linDistRouting behaves the same way: unset means null, not false.
     */
    @Expose
    public Boolean linDistRouting;
    /**
     * mindist and maxdist are stored independently, and these setters do not compare them.
     */
    @Expose
    public Integer maxdist;
    @Expose
    public Integer maxdur;
    @Expose
    public Integer mindist;
    @Expose
    public Integer opt;
    @Expose
    public Integer radius;
    @Expose
    public String router;
    @Expose
    public Integer speed;
    /**
     * type uses HCIGisType, the same enum as HCIGisPreferredLocation.type.
     */
    @Expose
    public HCIGisType type;
    @Expose
    public Integer waittime;

    public String getAttrExcl() {
        return attrExcl;
    }

    public String getAttrIncl() {
        return attrIncl;
    }

    public Integer getCheckInTime() {
        return checkInTime;
    }

    public Integer getCheckOutTime() {
        return checkOutTime;
    }

    public Integer getCost() {
        return cost;
    }

    public Integer getDurationOfStay() {
        return durationOfStay;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getGeometry() {
        return geometry;
    }

    public Boolean getLinDistRouting() {
        return linDistRouting;
    }

    public Integer getMaxdist() {
        return maxdist;
    }

    public Integer getMaxdur() {
        return maxdur;
    }

    public Integer getMindist() {
        return mindist;
    }

    public Integer getOpt() {
        return opt;
    }

    public Integer getRadius() {
        return radius;
    }

    public String getRouter() {
        return router;
    }

    public Integer getSpeed() {
        return speed;
    }

    public HCIGisType getType() {
        return type;
    }

    public Integer getWaittime() {
        return waittime;
    }

    public void setAttrExcl(String value) {
        attrExcl = value;
    }

    public void setAttrIncl(String value) {
        attrIncl = value;
    }

    /**
     * Passing null discards the 0 default; the same holds for setCheckOutTime.
     */
    public void setCheckInTime(Integer value) {
        checkInTime = value;
    }

    public void setCheckOutTime(Integer value) {
        checkOutTime = value;
    }

    public void setCost(Integer value) {
        cost = value;
    }

    public void setDurationOfStay(Integer value) {
        durationOfStay = value;
    }

    public void setEnabled(Boolean value) {
        enabled = value;
    }

    public void setGeometry(Integer value) {
        geometry = value;
    }

    public void setLinDistRouting(Boolean value) {
        linDistRouting = value;
    }

    public void setMaxdist(Integer value) {
        maxdist = value;
    }

    public void setMaxdur(Integer value) {
        maxdur = value;
    }

    public void setMindist(Integer value) {
        mindist = value;
    }

    public void setOpt(Integer value) {
        opt = value;
    }

    public void setRadius(Integer value) {
        radius = value;
    }

    public void setRouter(String value) {
        router = value;
    }

    public void setSpeed(Integer value) {
        speed = value;
    }

    public void setType(HCIGisType value) {
        type = value;
    }

    public void setWaittime(Integer value) {
        waittime = value;
    }

}
