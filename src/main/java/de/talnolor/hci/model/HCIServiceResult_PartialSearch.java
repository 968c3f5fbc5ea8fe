/*
 * Holds a trip search result split into an out side and a return side, all in @Expose fields. Each
 * side has an HCIConnection list, an HCIMessage list, score group settings and two context
 * strings. Shared fields include common, fpB, fpE, planrtTS and the tariff result, and three
 * fields carry the same @Extension tag list. The constructor fills the four lists with empty lists
 * and sets both @DefaultValue integers to zero; every other field starts null. Getters return live
 * references, and setters replace values without checking or copying them.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_PartialSearch extends HCIServiceResult implements HCIServiceResult_GenericTripSearch {
   @Expose
   public HCICommon common;
   @Expose
   public String fpB;
   @Expose
   public String fpE;
   /**
    * There is no default here, so getOutConGrpSettings returns null until it is set. The return
    * side's retConGrpSettings behaves the same way.
    */
   @Expose
   public HCIConnectionScoreGroupSettings outConGrpSettings;
   @Expose
   public List<HCIConnection> outConL;
   /**
    * The two out context strings and the two ret context strings are stored and returned as given,
    * with no parsing.
    */
   @Expose
   public String outCtxScrB;
   @Expose
   public String outCtxScrF;
   @Expose
   public List<HCIMessage> outGlobMsgL;
   @Expose
   public String planrtTS;
   @Expose
   public List<HCIConnection> retConL;
   @Expose
   public List<HCIMessage> retGlobMsgL;
   /**
    * trfRes is not initialized, so callers must handle a null tariff result.
    */
   @Expose
   public HCITariffResult trfRes;
   /**
    * The constructor assigns 0 to match this default. The field is boxed, so setBfIOSTS(null) can
    * still leave it null.
    */
   @DefaultValue("0")
   @Expose
   @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
   public Integer bfIOSTS;
   @Expose
   public HCIConnectionScoreGroupSettings retConGrpSettings;
   @Expose
   public String retCtxScrB;
   @Expose
   public String retCtxScrF;
   @DefaultValue("0")
   @Expose
   @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
   public Integer bfATS;
   @Expose
   @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
   public HCISOTContext sotCtxt;

   public HCIServiceResult_PartialSearch() {
      // The chained assignment boxes 0 once and stores that one Integer in both fields. Integer is
      // immutable, so setting one of them later leaves the other unchanged.
      this.bfATS = this.bfIOSTS = 0;
      // The four lists start empty, so both sides can be iterated without a null check; a side
      // with no connections shows as an empty list.
      this.outConL = new ArrayList();
      this.outGlobMsgL = new ArrayList();
      this.retConL = new ArrayList();
      this.retGlobMsgL = new ArrayList();
   }

   /**
    * This can return null, despite the zero default, once setBfATS(null) has been called.
    */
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
    * The value is stored as given, with no range check and no null guard.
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
    * The given list replaces the constructor's empty one by reference, so later changes the caller
    * makes to that list show through getOutConL.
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

   /**
    * The same reference rule applies as for setOutConL: the caller's list becomes this object's
    * retConL.
    */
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
