/*
 * Collects the outcome of a match into two counters, an HCICommon and seven lists covering
 * affected routes, affected locations, lines, errors, journeys, warnings and train names. Each
 * list starts empty and each counter starts at 0, so a freshly built object reads as zero counts
 * with no entries. Getters return live references and setters replace them whole.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_HimMatch extends HCIServiceResult {

    @DefaultValue("0")
    @Expose
    public Integer numOfHimJrnRes = 0;
    @Expose
    public HCICommon common;
    /**
     * numOfRes is stored separately from the lists; nothing here compares it with any list size,
     * so the count and the entries can disagree.
     */
    @DefaultValue("0")
    @Expose
    public Integer numOfRes = 0;
    /**
     * The seven lists below each get their own empty ArrayList, so adding to one through its
     * getter leaves the others unchanged.
     */
    @Expose
    public List<HCIHimMatchAffectedRoute> affRouteL = new ArrayList<>();
    @Expose
    public List<HCILocation> affStL = new ArrayList<>();
    @Expose
    public List<HCIHimMatchLine> lineL = new ArrayList<>();
    @Expose
    public List<HCIHimMatchError> matchErrL = new ArrayList<>();
    @Expose
    public List<HCIHimMatchJourney> matchJnyL = new ArrayList<>();
    @Expose
    public List<HCIHimMatchWarning> matchWarnL = new ArrayList<>();
    /**
     * trainNameL holds plain Strings, unlike the typed HCI lists beside it.
     */
    @Expose
    public List<String> trainNameL = new ArrayList<>();

    public List<HCIHimMatchAffectedRoute> getAffRouteL() {
        return affRouteL;
    }

    public List<HCILocation> getAffStL() {
        return affStL;
    }

    public HCICommon getCommon() {
        return common;
    }

    public List<HCIHimMatchLine> getLineL() {
        return lineL;
    }

    public List<HCIHimMatchError> getMatchErrL() {
        return matchErrL;
    }

    public List<HCIHimMatchJourney> getMatchJnyL() {
        return matchJnyL;
    }

    public List<HCIHimMatchWarning> getMatchWarnL() {
        return matchWarnL;
    }

    public Integer getNumOfHimJrnRes() {
        return numOfHimJrnRes;
    }

    public Integer getNumOfRes() {
        return numOfRes;
    }

    public List<String> getTrainNameL() {
        return trainNameL;
    }

    public void setAffRouteL(List<HCIHimMatchAffectedRoute> affRouteL) {
        this.affRouteL = affRouteL;
    }

    public void setAffStL(List<HCILocation> affStL) {
        this.affStL = affStL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setLineL(List<HCIHimMatchLine> lineL) {
        this.lineL = lineL;
    }

    public void setMatchErrL(List<HCIHimMatchError> matchErrL) {
        this.matchErrL = matchErrL;
    }

    public void setMatchJnyL(List<HCIHimMatchJourney> matchJnyL) {
        this.matchJnyL = matchJnyL;
    }

    public void setMatchWarnL(List<HCIHimMatchWarning> matchWarnL) {
        this.matchWarnL = matchWarnL;
    }

    /**
     * Accepts any Integer, including null or negative values; no range check is made.
     */
    public void setNumOfHimJrnRes(Integer numOfHimJrnRes) {
        this.numOfHimJrnRes = numOfHimJrnRes;
    }

    public void setNumOfRes(Integer numOfRes) {
        this.numOfRes = numOfRes;
    }

    public void setTrainNameL(List<String> trainNameL) {
        this.trainNameL = trainNameL;
    }

}
