/*
 * Holds a trip search response as paired outward and return data. For each direction it keeps a
 * connection list, a global message list, group settings and two context strings. Shared fields
 * cover common data, the tariff result, the fpB, fpE and planrtTS strings, a context object and
 * two counters. Every accessor overrides HCIServiceResult_GenericTripSearch, so code written
 * against that interface reads and fills this class without knowing its concrete type. The lists
 * start empty and the two counters start at 0; every other field starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_TripSearch extends HCIServiceResult implements HCIServiceResult_GenericTripSearch
{
    @Expose
    @Extension ({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    @DefaultValue ("0")
    public Integer bfATS = 0;
    @Expose
    @Extension ({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    @DefaultValue ("0")
    public Integer bfIOSTS = 0;
    @Expose
    public HCICommon common;
    @Expose
    public String fpB;
    @Expose
    public String fpE;
    @Expose
    public HCIConnectionScoreGroupSettings outConGrpSettings;
    /**
     * Each out-prefixed field has a ret-prefixed twin of the same type, and the interface declares
     * accessors for both. A field added to one direction therefore needs its counterpart and both
     * interface methods.
     */
    @Expose
    public List<HCIConnection> outConL = new ArrayList<HCIConnection>();
    @Expose
    public String outCtxScrB;
    @Expose
    public String outCtxScrF;
    @Expose
    public List<HCIMessage> outGlobMsgL = new ArrayList<HCIMessage>();
    @Expose
    public String planrtTS;
    @Expose
    public HCIConnectionScoreGroupSettings retConGrpSettings;
    /**
     * Starts empty like outConL, so a response with no return connections still yields an empty
     * list unless one is set to null.
     */
    @Expose
    public List<HCIConnection> retConL = new ArrayList<HCIConnection>();
    @Expose
    public String retCtxScrB;
    @Expose
    public String retCtxScrF;
    @Expose
    public List<HCIMessage> retGlobMsgL = new ArrayList<HCIMessage>();
    @Expose
    @Extension ({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCISOTContext sotCtxt;
    @Expose
    public HCITariffResult trfRes;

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
     * Returns the live list; callers that add or remove connections change this result directly.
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
     * Takes an Integer, so passing null replaces the default 0, and any later unboxing of getBfATS
     * would throw.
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

    /**
     * Swaps the list reference wholesale; after a null argument, getOutConL returns null.
     */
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
        // Like setOutConL, this replaces the reference; a null argument makes getRetConL return
        // null.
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
