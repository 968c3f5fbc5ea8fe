/*
 * Plain data holder for one reconstruction section: two time pairs kept as strings, a departure
 * and an arrival location, three train strings and a section type. There is no constructor, so
 * every field starts null until it is set or deserialized. No method parses or validates the time
 * strings.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIReconstructionSectionData {

    /**
     * The times are stored as raw strings; comparing or ordering them is left to whoever reads
     * this object.
     */
    @Expose
    public String aTimeR;
    @Expose
    public String aTimeS;
    /**
     * Holds a reference to an HCILocation; the setter stores the argument itself, so later changes
     * to that location object are visible here.
     */
    @Expose
    public HCILocation arrLoc;
    @Expose
    public String dTimeR;
    @Expose
    public String dTimeS;
    @Expose
    public HCILocation depLoc;
    @Expose
    public String trainCategory;
    @Expose
    public String trainName;
    @Expose
    public String trainNumber;
    @Expose
    public HCIReconstructionSectionType type;

    public String getATimeR() {
        return aTimeR;
    }

    public void setATimeR(final String aTimeR) {
        this.aTimeR = aTimeR;
    }

    public String getATimeS() {
        return aTimeS;
    }

    public void setATimeS(final String aTimeS) {
        this.aTimeS = aTimeS;
    }

    public HCILocation getArrLoc() {
        return arrLoc;
    }

    public void setArrLoc(final HCILocation arrLoc) {
        this.arrLoc = arrLoc;
    }

    public String getDTimeR() {
        return dTimeR;
    }

    public void setDTimeR(final String dTimeR) {
        this.dTimeR = dTimeR;
    }

    public String getDTimeS() {
        return dTimeS;
    }

    public void setDTimeS(final String dTimeS) {
        this.dTimeS = dTimeS;
    }

    public HCILocation getDepLoc() {
        return depLoc;
    }

    public void setDepLoc(final HCILocation depLoc) {
        this.depLoc = depLoc;
    }

    public String getTrainCategory() {
        return trainCategory;
    }

    public void setTrainCategory(final String trainCategory) {
        this.trainCategory = trainCategory;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(final String trainName) {
        this.trainName = trainName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(final String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public HCIReconstructionSectionType getType() {
        return type;
    }

    public void setType(final HCIReconstructionSectionType type) {
        this.type = type;
    }

}
