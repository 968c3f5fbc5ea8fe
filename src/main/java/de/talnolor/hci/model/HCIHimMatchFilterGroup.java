/*
 * Data holder describing one filter group: location lists, single locations, dates and times,
 * flags, a combine mode, a match mode, a geo ring, a bit string and a single-journey filter. Lists
 * start empty, the four flags start false, and the two enums start at UNION and PLAN_REGION, each
 * matching its DefaultValue annotation; every other field stays null until set. Getters and
 * setters read and write the public fields directly and apply no checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMatchFilterGroup {

    /**
     * The three lists start empty so callers can add to them right away; a setter replaces a list
     * with the caller's own reference.
     */
    @Expose
    public List<HCILocation> dirL = new ArrayList<HCILocation>();
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose
    public List<HCILocation> viaL = new ArrayList<HCILocation>();
    @Expose
    public HCILocation aLoc;
    /**
     * This is a boxed Boolean: it defaults to false, but a setter may store null, and unboxing
     * null in a condition throws NullPointerException.
     */
    @DefaultValue("false")
    @Expose
    public Boolean adjacentLocs = false;
    @DefaultValue("false")
    @Expose
    public Boolean allVias = false;
    /**
     * The b- and e-prefixed date and time fields are plain strings kept exactly as given; nothing
     * here parses, validates or compares them.
     */
    @Expose
    public String bDailyTime;
    @Expose
    public String bDate;
    @Expose
    public String bTime;
    @DefaultValue("false")
    @Expose
    public Boolean bidirect = false;
    @Expose
    public HCILocation dLoc;
    /**
     * The initializer and the DefaultValue both name UNION; changing one without the other would
     * make a new object disagree with its annotation.
     */
    @DefaultValue("UNION")
    @Expose
    public HCIHimMatchFilterGroupCombineMode combineMode = HCIHimMatchFilterGroupCombineMode.UNION;
    @Expose
    public String eDailyTime;
    @Expose
    public String eDate;
    @Expose
    public String eTime;
    @Expose
    public HCILocation iLoc;
    /**
     * Starts as PLAN_REGION, the same value its DefaultValue annotation names.
     */
    @DefaultValue("PLAN_REGION")
    @Expose
    public HCIHimMatchRealGraphMatchMode realGraphMatchMode = HCIHimMatchRealGraphMatchMode.PLAN_REGION;
    @Expose
    public HCIGeoRing ring;
    @Expose
    public String sBits;
    @Expose
    public HCIHimMatchSingleJourneyFilter snglJnyFltr;
    /**
     * Like the other three flags, unique is false until set and may become null through its
     * setter.
     */
    @DefaultValue("false")
    @Expose
    public Boolean unique = false;

    public List<HCILocation> getDirL() {
        return dirL;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCILocation> getViaL() {
        return viaL;
    }

    /**
     * Accessor names capitalize only the field's first letter, so aLoc gets getALoc and setALoc.
     * The JavaBeans decapitalize rule turns these into the property ALoc, not aLoc.
     */
    public HCILocation getALoc() {
        return aLoc;
    }

    public Boolean getAdjacentLocs() {
        return adjacentLocs;
    }

    public Boolean getAllVias() {
        return allVias;
    }

    public String getBDailyTime() {
        return bDailyTime;
    }

    public String getBDate() {
        return bDate;
    }

    public String getBTime() {
        return bTime;
    }

    public Boolean getBidirect() {
        return bidirect;
    }

    public HCIHimMatchFilterGroupCombineMode getCombineMode() {
        return combineMode;
    }

    public HCILocation getDLoc() {
        return dLoc;
    }

    public String getEDailyTime() {
        return eDailyTime;
    }

    public String getEDate() {
        return eDate;
    }

    public String getETime() {
        return eTime;
    }

    public HCILocation getILoc() {
        return iLoc;
    }

    public HCIHimMatchRealGraphMatchMode getRealGraphMatchMode() {
        return realGraphMatchMode;
    }

    public HCIGeoRing getRing() {
        return ring;
    }

    public String getSBits() {
        return sBits;
    }

    public HCIHimMatchSingleJourneyFilter getSnglJnyFltr() {
        return snglJnyFltr;
    }

    public Boolean getUnique() {
        return unique;
    }

    public void setDirL(List<HCILocation> dirL) {
        this.dirL = dirL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setViaL(List<HCILocation> viaL) {
        this.viaL = viaL;
    }

    public void setALoc(HCILocation aLoc) {
        this.aLoc = aLoc;
    }

    public void setAdjacentLocs(Boolean adjacentLocs) {
        this.adjacentLocs = adjacentLocs;
    }

    public void setAllVias(Boolean allVias) {
        this.allVias = allVias;
    }

    public void setBDailyTime(String bDailyTime) {
        this.bDailyTime = bDailyTime;
    }

    public void setBDate(String bDate) {
        this.bDate = bDate;
    }

    public void setBTime(String bTime) {
        this.bTime = bTime;
    }

    public void setBidirect(Boolean bidirect) {
        this.bidirect = bidirect;
    }

    public void setCombineMode(HCIHimMatchFilterGroupCombineMode combineMode) {
        this.combineMode = combineMode;
    }

    public void setDLoc(HCILocation dLoc) {
        this.dLoc = dLoc;
    }

    public void setEDailyTime(String eDailyTime) {
        this.eDailyTime = eDailyTime;
    }

    public void setEDate(String eDate) {
        this.eDate = eDate;
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    public void setILoc(HCILocation iLoc) {
        this.iLoc = iLoc;
    }

    public void setRealGraphMatchMode(HCIHimMatchRealGraphMatchMode realGraphMatchMode) {
        this.realGraphMatchMode = realGraphMatchMode;
    }

    public void setRing(HCIGeoRing ring) {
        this.ring = ring;
    }

    public void setSBits(String sBits) {
        this.sBits = sBits;
    }

    public void setSnglJnyFltr(HCIHimMatchSingleJourneyFilter snglJnyFltr) {
        this.snglJnyFltr = snglJnyFltr;
    }

    public void setUnique(Boolean unique) {
        this.unique = unique;
    }

}
