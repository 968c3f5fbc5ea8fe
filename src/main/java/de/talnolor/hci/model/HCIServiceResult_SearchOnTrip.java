/*
 * Holds a search-on-trip result with the same field set as the reconstruction result: a common
 * block, out- and ret-prefixed connection lists with their score group settings, context strings
 * and global messages, plus a tariff result and extension-tagged fields. Unlike that class it
 * implements HCIServiceResult_GenericTripSearch, and every accessor carries @Override, so code
 * typed against that interface reads and writes these fields directly. Getters hand back stored
 * references and setters replace them uncopied; no method depends on another, so calls may come in
 * any order.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_SearchOnTrip extends HCIServiceResult implements HCIServiceResult_GenericTripSearch {
    @Expose
    public HCICommon common;
    @Expose
    public String fpB;
    @Expose
    public String fpE;
    @Expose
    public HCIConnectionScoreGroupSettings outConGrpSettings;
    /**
     * Out and ret lists start as empty ArrayLists, so a new result can be iterated without null
     * checks until a setter stores null.
     */
    @Expose
    public List<HCIConnection> outConL = new ArrayList<>();

    @Expose
    public String outCtxScrB;
    @Expose
    public String outCtxScrF;

    @Expose
    public List<HCIMessage> outGlobMsgL = new ArrayList<>();

    @Expose
    public String planrtTS;

    @Expose
    public HCIConnectionScoreGroupSettings retConGrpSettings;
    @Expose
    public List<HCIConnection> retConL = new ArrayList<>();

    @Expose
    public String retCtxScrB;
    @Expose
    public String retCtxScrF;

    @Expose
    public List<HCIMessage> retGlobMsgL = new ArrayList<>();

    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCISOTContext sotCtxt;

    @Expose
    public HCITariffResult trfRes;
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer bfATS = 0;
    /**
     * Initializers run top to bottom, so bfIOSTS copies bfATS once it is 0; calling setBfATS(7)
     * later leaves bfIOSTS at 0 because nothing links the two fields afterwards.
     */
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer bfIOSTS = bfATS;

    @Override
    public Integer getBfATS() {
        return bfATS;
    }

    @Override
    public Integer getBfIOSTS() {
        return bfIOSTS;
    }

    @Override
    public HCICommon getCommon() {
        return common;
    }

    @Override
    public String getFpB() {
        return fpB;
    }

    @Override
    public String getFpE() {
        return fpE;
    }

    @Override
    public HCIConnectionScoreGroupSettings getOutConGrpSettings() {
        return outConGrpSettings;
    }

    /**
     * Returns the live list rather than a copy, so edits through it change this result.
     */
    @Override
    public List<HCIConnection> getOutConL() {
        return outConL;
    }

    @Override
    public String getOutCtxScrB() {
        return outCtxScrB;
    }

    @Override
    public String getOutCtxScrF() {
        return outCtxScrF;
    }

    @Override
    public List<HCIMessage> getOutGlobMsgL() {
        return outGlobMsgL;
    }

    @Override
    public String getPlanrtTS() {
        return planrtTS;
    }

    @Override
    public HCIConnectionScoreGroupSettings getRetConGrpSettings() {
        return retConGrpSettings;
    }

    @Override
    public List<HCIConnection> getRetConL() {
        return retConL;
    }

    @Override
    public String getRetCtxScrB() {
        return retCtxScrB;
    }

    @Override
    public String getRetCtxScrF() {
        return retCtxScrF;
    }

    @Override
    public List<HCIMessage> getRetGlobMsgL() {
        return retGlobMsgL;
    }

    @Override
    public HCISOTContext getSotCtxt() {
        return sotCtxt;
    }

    @Override
    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    /**
     * Writes bfATS alone; bfIOSTS is tied to it only at construction, so callers wanting both in
     * step must call both setters.
     */
    @Override
    public void setBfATS(Integer bfATS) {
        this.bfATS = bfATS;
    }

    @Override
    public void setBfIOSTS(Integer bfIOSTS) {
        this.bfIOSTS = bfIOSTS;
    }

    @Override
    public void setCommon(HCICommon common) {
        this.common = common;
    }

    @Override
    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    @Override
    public void setFpE(String fpE) {
        this.fpE = fpE;
    }

    @Override
    public void setOutConGrpSettings(HCIConnectionScoreGroupSettings outConGrpSettings) {
        this.outConGrpSettings = outConGrpSettings;
    }

    @Override
    public void setOutConL(List<HCIConnection> outConL) {
        this.outConL = outConL;
    }

    @Override
    public void setOutCtxScrB(String outCtxScrB) {
        this.outCtxScrB = outCtxScrB;
    }

    @Override
    public void setOutCtxScrF(String outCtxScrF) {
        this.outCtxScrF = outCtxScrF;
    }

    @Override
    public void setOutGlobMsgL(List<HCIMessage> outGlobMsgL) {
        this.outGlobMsgL = outGlobMsgL;
    }

    @Override
    public void setPlanrtTS(String planrtTS) {
        this.planrtTS = planrtTS;
    }

    @Override
    public void setRetConGrpSettings(HCIConnectionScoreGroupSettings retConGrpSettings) {
        this.retConGrpSettings = retConGrpSettings;
    }

    @Override
    public void setRetConL(List<HCIConnection> retConL) {
        this.retConL = retConL;
    }

    @Override
    public void setRetCtxScrB(String retCtxScrB) {
        this.retCtxScrB = retCtxScrB;
    }

    @Override
    public void setRetCtxScrF(String retCtxScrF) {
        this.retCtxScrF = retCtxScrF;
    }

    @Override
    public void setRetGlobMsgL(List<HCIMessage> retGlobMsgL) {
        this.retGlobMsgL = retGlobMsgL;
    }

    @Override
    public void setSotCtxt(HCISOTContext sotCtxt) {
        this.sotCtxt = sotCtxt;
    }

    @Override
    public void setTrfRes(HCITariffResult trfRes) {
        this.trfRes = trfRes;
    }
}
