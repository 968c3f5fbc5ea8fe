/*
 * Gathers train composition fields for JSON: two Integer lists, an
 * HCISimpleTrainCompositionLeavingDirection, an Integer tcM that starts at 0, and three further
 * Integer fields that start null. stcDataX carries an @Extension annotation naming three extension
 * tags. The accessors read and replace fields directly and return the lists themselves, not
 * copies.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCITrainComposition {

    /**
     * stcGX and tcocX both start empty, so a new instance can be iterated without null checks, but
     * setStcGX and setTcocX store whatever list they receive, null included.
     */
    @Expose
    public List<Integer> stcGX = new ArrayList<Integer>();
    @Expose
    public HCISimpleTrainCompositionLeavingDirection stcLDir;
    /**
     * Default value: 0
     */
    @Expose
    @DefaultValue("0")
    public Integer tcM = 0;
    @Expose
    public List<Integer> tcocX = new ArrayList<Integer>();
    @Expose
    public Integer tcpdX;
    @Expose
    public Integer tctcX;
    @Expose
    @Extension(value = {"SBB.7", "SBB.8", "SBB.9"})
    public Integer stcDataX;

    public Integer getStcDataX() {
        return stcDataX;
    }

    public List<Integer> getStcGX() {
        return stcGX;
    }

    public HCISimpleTrainCompositionLeavingDirection getStcLDir() {
        return stcLDir;
    }

    public Integer getTcM() {
        return tcM;
    }

    public List<Integer> getTcocX() {
        return tcocX;
    }

    public Integer getTcpdX() {
        return tcpdX;
    }

    public Integer getTctcX() {
        return tctcX;
    }

    public void setStcDataX(Integer stcDataX) {
        this.stcDataX = stcDataX;
    }

    public void setStcGX(List<Integer> stcGX) {
        this.stcGX = stcGX;
    }

    public void setStcLDir(HCISimpleTrainCompositionLeavingDirection stcLDir) {
        this.stcLDir = stcLDir;
    }

    /**
     * Overwrites the 0 default; passing null makes getTcM return null.
     */
    public void setTcM(Integer tcM) {
        this.tcM = tcM;
    }

    public void setTcocX(List<Integer> tcocX) {
        this.tcocX = tcocX;
    }

    public void setTcpdX(Integer tcpdX) {
        this.tcpdX = tcpdX;
    }

    public void setTctcX(Integer tctcX) {
        this.tctcX = tctcX;
    }

}
