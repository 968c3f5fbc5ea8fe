/*
 * Carries a reconstruction result as a plain data holder: a common block, paired out- and
 * ret-prefixed connection lists with their score group settings, context strings and global
 * messages, plus a tariff result and extension-tagged fields. Every field is public and marked
 * @Expose. Each has a getter that returns it as stored and a setter that replaces it without
 * copying, so callers share list instances with this object. No method reads or combines two
 * fields, so no call order is required.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_Reconstruction extends HCIServiceResult {
    @Expose
    public HCICommon common;
    @Expose
    public String fpB;
    @Expose
    public String fpE;
    @Expose
    public HCIConnectionScoreGroupSettings outConGrpSettings;
    /**
     * Out and ret lists start as empty ArrayLists, so a freshly built result can be iterated
     * without null checks; a setter given null removes that guarantee.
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
     * Field initializers run in declaration order, so bfIOSTS takes bfATS after it was set to 0; a
     * later setBfATS(5) leaves bfIOSTS at 0, since the two are separate fields.
     */
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer bfIOSTS = bfATS;

    public Integer getBfATS() {
        return bfATS;
    }

    public Integer getBfIOSTS() {
        return bfIOSTS;
    }

    public HCICommon getCommon() {
        return common;
    }

    public String getFpB() {
        return fpB;
    }

    public String getFpE() {
        return fpE;
    }

    public HCIConnectionScoreGroupSettings getOutConGrpSettings() {
        return outConGrpSettings;
    }

    /**
     * Returns the live list, not a copy: adding to it changes this result directly.
     */
    public List<HCIConnection> getOutConL() {
        return outConL;
    }

    public String getOutCtxScrB() {
        return outCtxScrB;
    }

    public String getOutCtxScrF() {
        return outCtxScrF;
    }

    public List<HCIMessage> getOutGlobMsgL() {
        return outGlobMsgL;
    }

    public String getPlanrtTS() {
        return planrtTS;
    }

    public HCIConnectionScoreGroupSettings getRetConGrpSettings() {
        return retConGrpSettings;
    }

    public List<HCIConnection> getRetConL() {
        return retConL;
    }

    public String getRetCtxScrB() {
        return retCtxScrB;
    }

    public String getRetCtxScrF() {
        return retCtxScrF;
    }

    public List<HCIMessage> getRetGlobMsgL() {
        return retGlobMsgL;
    }

    public HCISOTContext getSotCtxt() {
        return sotCtxt;
    }

    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    /**
     * Only bfATS changes; bfIOSTS keeps whatever it held before.
     */
    public void setBfATS(Integer bfATS) {
        this.bfATS = bfATS;
    }

    public void setBfIOSTS(Integer bfIOSTS) {
        this.bfIOSTS = bfIOSTS;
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

    public void setOutConGrpSettings(HCIConnectionScoreGroupSettings outConGrpSettings) {
        this.outConGrpSettings = outConGrpSettings;
    }

    /**
     * Stores the caller's list reference as is; later changes made through that reference show up
     * in getOutConL.
     */
    public void setOutConL(List<HCIConnection> outConL) {
        this.outConL = outConL;
    }

    public void setOutCtxScrB(String outCtxScrB) {
        this.outCtxScrB = outCtxScrB;
    }

    public void setOutCtxScrF(String outCtxScrF) {
        this.outCtxScrF = outCtxScrF;
    }

    public void setOutGlobMsgL(List<HCIMessage> outGlobMsgL) {
        this.outGlobMsgL = outGlobMsgL;
    }

    public void setPlanrtTS(String planrtTS) {
        this.planrtTS = planrtTS;
    }

    public void setRetConGrpSettings(HCIConnectionScoreGroupSettings retConGrpSettings) {
        this.retConGrpSettings = retConGrpSettings;
    }

    public void setRetConL(List<HCIConnection> retConL) {
        this.retConL = retConL;
    }

    public void setRetCtxScrB(String retCtxScrB) {
        this.retCtxScrB = retCtxScrB;
    }

    public void setRetCtxScrF(String retCtxScrF) {
        this.retCtxScrF = retCtxScrF;
    }

    public void setRetGlobMsgL(List<HCIMessage> retGlobMsgL) {
        this.retGlobMsgL = retGlobMsgL;
    }

    public void setSotCtxt(HCISOTContext sotCtxt) {
        this.sotCtxt = sotCtxt;
    }

    public void setTrfRes(HCITariffResult trfRes) {
        this.trfRes = trfRes;
    }
}
