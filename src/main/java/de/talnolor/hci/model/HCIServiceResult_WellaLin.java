/*
 * Holds a WellaLin result as a data holder: a common block, fp and planrt strings, journey,
 * journey group, message and location reference lists, the sD and sT strings and a type. Each
 * field is marked @Expose, with a getter returning it as stored and a setter replacing it without
 * copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_WellaLin extends HCIServiceResult {
    @Expose
    public HCICommon common;
    @Expose
    public String fpB;
    @Expose
    public String fpE;
    /**
     * All four lists start empty, so a new result can be iterated without null checks until a
     * setter stores null.
     */
    @Expose
    public List<HCIMessage> globMsgL = new ArrayList<>();
    @Expose
    public List<HCIJourneyGroup> jnyGrpL = new ArrayList<>();
    @Expose
    public List<HCIJourney> jnyL = new ArrayList<>();
    @Expose
    public List<Integer> locRefL = new ArrayList<>();
    @Expose
    public String planrtTS;
    @Expose
    public String sD;
    @Expose
    public String sT;
    /**
     * The annotation value and the initializer both give DEP, so a new instance starts with DEP;
     * setType(null) still clears it.
     */
    @DefaultValue("DEP")
    @Expose
    public HCIWellaLinType type = HCIWellaLinType.DEP;

    public HCICommon getCommon() {
        return common;
    }

    public String getFpB() {
        return fpB;
    }

    public String getFpE() {
        return fpE;
    }

    public List<HCIMessage> getGlobMsgL() {
        return globMsgL;
    }

    public List<HCIJourneyGroup> getJnyGrpL() {
        return jnyGrpL;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public List<Integer> getLocRefL() {
        return locRefL;
    }

    public String getPlanrtTS() {
        return planrtTS;
    }

    public String getSD() {
        return sD;
    }

    public String getST() {
        return sT;
    }

    public HCIWellaLinType getType() {
        return type;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    public void setFpE(String fpE) {
        this.fpE = fpE;
    }

    public void setGlobMsgL(List<HCIMessage> globMsgL) {
        this.globMsgL = globMsgL;
    }

    public void setJnyGrpL(List<HCIJourneyGroup> jnyGrpL) {
        this.jnyGrpL = jnyGrpL;
    }

    /**
     * Replaces jnyL by reference, so the caller's later edits to that list appear here.
     */
    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

    public void setLocRefL(List<Integer> locRefL) {
        this.locRefL = locRefL;
    }

    public void setPlanrtTS(String planrtTS) {
        this.planrtTS = planrtTS;
    }

    public void setSD(String sD) {
        this.sD = sD;
    }

    public void setST(String sT) {
        this.sT = sT;
    }

    public void setType(HCIWellaLinType type) {
        this.type = type;
    }
}
