/*
 * Holds the parameters of one trip search request as public, annotated fields, extending
 * HCIServiceRequest with lists of locations, filters and reconstructions plus many boxed Integer,
 * Boolean, String and enum settings. Each field that has a @DefaultValue string is also
 * initialised in Java to that same value, so a new instance already carries those values before
 * any setter runs. Every field is marked @Expose, and some also carry @Extension tag lists. The
 * getters and setters only read and assign the fields, with no checks, copies or derived values,
 * and because the fields are public, code may also bypass them entirely.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

/**
 * Every List field starts as its own empty ArrayList, so reading one on a fresh instance never
 * yields null unless a setter or a direct field write has put null there.
 */
public class HCIServiceRequest_TripSearch extends HCIServiceRequest {

   /**
    * getAntiViaLocL hands out this same list, so adding to the returned list changes the request,
    * while setAntiViaLocL swaps in a different list reference.
    */
   @Expose
   public List<HCIAntiViaLocation> antiViaLocL = new ArrayList<>();
   /**
    * Like depLocL and prefLocL, this holds HCILocation entries, but each of the three is a
    * separate list and filling one leaves the others empty.
    */
   @Expose
   public List<HCILocation> arrLocL = new ArrayList<>();
   @DefaultValue( "false" )
   @Expose
   public Boolean baim = Boolean.FALSE;
   @Expose
   @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
   public String bfAndroidEnd;
   @Expose
   @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
   public String bfAndroidStart;
   @Expose
   @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
   public String bfIOSEnd;
   @Expose
   @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
   public String bfIOSStart;
   @DefaultValue( "10" )
   @Expose
   public Integer cFGZ = 10;
   @DefaultValue( "10" )
   @Expose
   public Integer cFLZ = 10;
   @DefaultValue( "720" )
   @Expose
   @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
   public Integer cMZE = 720;
   /**
    * cNRA, cNUH, cNUMH and cNVOR all start at 5, but each has its own field and setter, so they
    * change independently.
    */
   @DefaultValue( "5" )
   @Expose
   public Integer cNRA = 5;
   @DefaultValue( "5" )
   @Expose
   public Integer cNUH = 5;
   @DefaultValue( "5" )
   @Expose
   public Integer cNUMH = 5;
   @DefaultValue( "5" )
   @Expose
   public Integer cNVOR = 5;
   @DefaultValue( "15" )
   @Expose
   public Integer cOFFERR = 15;
   @DefaultValue( "10" )
   @Expose
   public Integer cRFRA = 10;
   @DefaultValue( "0" )
   @Expose
   @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
   public Integer cTFS = 0;
   /**
    * cVLKURZ starts at 10 and cVLMITTEL at 120; they are stored separately and this class enforces
    * no ordering between them.
    */
   @DefaultValue( "10" )
   @Expose
   public Integer cVLKURZ = 10;
   @DefaultValue( "120" )
   @Expose
   public Integer cVLMITTEL = 120;
   @Expose
   public String ctxScr;
   /**
    * getDepLocL returns this live list, so callers may fill it in place instead of building a new
    * one and calling setDepLocL.
    */
   @Expose
   public List<HCILocation> depLocL = new ArrayList<>();
   @DefaultValue( "false" )
   @Expose
   public Boolean disableDurOpt = Boolean.FALSE;
   /**
    * Nested object, null by default. getEcoParams returns the stored instance, so edits made
    * through it reach this request.
    */
   @Expose
   public HCIEcoParams ecoParams;
   @DefaultValue( "false" )
   @Expose
   public Boolean economic = Boolean.FALSE;
   /**
    * Of the four ChgTime Integers, only extChgTime starts at 0; maxChgTime, minChgTime and
    * supplChgTime start at -1.
    */
   @DefaultValue( "0" )
   @Expose
   public Integer extChgTime = 0;
   /**
    * Unlike most Integer settings, freq has no initializer, so getFreq returns null until set, and
    * unboxing that result directly would throw a NullPointerException.
    */
   @Expose
   public Integer freq;
   @DefaultValue( "false" )
   @Expose
   public Boolean getAltCoordinates = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getAnnotations = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getEco = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getEcoCmp = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getIST = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getIV = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getLastPass = Boolean.FALSE;
   /**
    * Only this flag and getTariff start TRUE; every other get-prefixed flag in this class starts
    * FALSE.
    */
   @DefaultValue( "true" )
   @Expose
   public Boolean getPT = Boolean.TRUE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getPasslist = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getPolyline = Boolean.FALSE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getSimpleTrainComposition = Boolean.FALSE;
   @DefaultValue( "true" )
   @Expose
   public Boolean getTariff = Boolean.TRUE;
   @DefaultValue( "false" )
   @Expose
   public Boolean getTrainComposition = Boolean.FALSE;
   /**
    * gisFltrL, gisLocL and gisPrefLocL each start as a separate empty list, so adding to one
    * leaves the other two untouched.
    */
   @Expose
   public List<HCIGisFilter> gisFltrL = new ArrayList<>();
   @Expose
   public List<HCIGisLocation> gisLocL = new ArrayList<>();
   @Expose
   public List<HCIGisPreferredLocation> gisPrefLocL = new ArrayList<>();
   @DefaultValue( "false" )
   @Expose
   public Boolean indoor = Boolean.FALSE;
   /**
    * Holds HCIJourneyFilter entries, separate from the HCIGisFilter list gisFltrL; each has its
    * own getter and setter.
    */
   @Expose
   public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
   @DefaultValue( "false" )
   @Expose
   public Boolean liveSearch = Boolean.FALSE;
   /**
    * Starts at 1000 and is only a stored number; nothing in this class caps it or compares it with
    * the ChgTime fields.
    */
   @DefaultValue( "1000" )
   @Expose
   public Integer maxChg = 1000;
   @DefaultValue( "-1" )
   @Expose
   public Integer maxChgTime = -1;
   @DefaultValue( "-1" )
   @Expose
   public Integer minChgTime = -1;
   /**
    * numB starts at 0 and numF at 3. Both are independent Integers, with no check that they stay
    * non-negative.
    */
   @DefaultValue( "0" )
   @Expose
   public Integer numB = 0;
   @DefaultValue( "3" )
   @Expose
   public Integer numF = 3;
   /**
    * Kept as an unparsed String with no default, and this class never checks its format. outTime,
    * retDate and retTime are handled the same way.
    */
   @Expose
   public String outDate;
   /**
    * The out and ret groups (Date, Time, Frwd, Period, ReconL) share types and defaults, such as
    * TRUE here and on retFrwd, but are stored and set separately, so setting one side does not
    * fill the other.
    */
   @DefaultValue( "true" )
   @Expose
   public Boolean outFrwd = Boolean.TRUE;
   @DefaultValue( "0" )
   @Expose
   @Extension( "IR.1" )
   public Integer outPeriod = 0;
   @Expose
   public List<HCIReconstruction> outReconL = new ArrayList<>();
   @Expose
   public String outTime;
   @DefaultValue( "0" )
   @Expose
   public Integer period = 0;
   /**
    * The only field tagged SBB.ZPS.1; like most flags here it starts FALSE.
    */
   @DefaultValue( "false" )
   @Expose
   @Extension( "SBB.ZPS.1" )
   public Boolean periodCombineDep = Boolean.FALSE;
   /**
    * Starts at -1, and the setter does not reject negative values; period and periodMaxCons are
    * never checked against each other.
    */
   @DefaultValue( "-1" )
   @Expose
   public Integer periodMaxCons = -1;
   @DefaultValue( "false" )
   @Expose
   public Boolean polySplitting = Boolean.FALSE;
   @Expose
   public List<HCILocation> prefLocL = new ArrayList<>();
   @Expose
   public String program;
   @DefaultValue( "STD" )
   @Expose
   public HCIPTSearchMode pt = HCIPTSearchMode.STD;
   @Expose
   public String retDate;
   @DefaultValue( "true" )
   @Expose
   public Boolean retFrwd = Boolean.TRUE;
   @DefaultValue( "0" )
   @Expose
   @Extension( "IR.1" )
   public Integer retPeriod = 0;
   @Expose
   public List<HCIReconstruction> retReconL = new ArrayList<>();
   @Expose
   public String retTime;
   @DefaultValue( "-1" )
   @Expose
   public Integer supplChgTime = -1;
   /**
    * Nested object left null. Although getTariff starts TRUE, this class neither creates trfReq
    * nor links the two fields.
    */
   @Expose
   public HCITariffRequest trfReq;
   @DefaultValue( "false" )
   @Expose
   public Boolean ushrp = Boolean.FALSE;
   /**
    * Holds HCIViaLocation entries in its own ArrayList, apart from antiViaLocL and prefLocL.
    */
   @Expose
   public List<HCIViaLocation> viaLocL = new ArrayList<>();
   @DefaultValue( "false" )
   @Expose
   public Boolean withICTAlternatives = Boolean.FALSE;

   /**
    * Getters from here on return field references directly. The list and nested-object getters
    * expose the stored instance, and the boxed values may be null if a setter or a direct field
    * write put null there.
    */
   public List<HCIAntiViaLocation> getAntiViaLocL() {
      return antiViaLocL;
   }

   public List<HCILocation> getArrLocL() {
      return arrLocL;
   }

   public Boolean getBaim() {
      return baim;
   }

   public String getBfAndroidEnd() {
      return bfAndroidEnd;
   }

   public String getBfAndroidStart() {
      return bfAndroidStart;
   }

   public String getBfIOSEnd() {
      return bfIOSEnd;
   }

   public String getBfIOSStart() {
      return bfIOSStart;
   }

   public Integer getCFGZ() {
      return cFGZ;
   }

   public Integer getCFLZ() {
      return cFLZ;
   }

   public Integer getCMZE() {
      return cMZE;
   }

   public Integer getCNRA() {
      return cNRA;
   }

   public Integer getCNUH() {
      return cNUH;
   }

   public Integer getCNUMH() {
      return cNUMH;
   }

   public Integer getCNVOR() {
      return cNVOR;
   }

   public Integer getCOFFERR() {
      return cOFFERR;
   }

   public Integer getCRFRA() {
      return cRFRA;
   }

   public Integer getCTFS() {
      return cTFS;
   }

   public Integer getCVLKURZ() {
      return cVLKURZ;
   }

   public Integer getCVLMITTEL() {
      return cVLMITTEL;
   }

   public String getCtxScr() {
      return ctxScr;
   }

   public List<HCILocation> getDepLocL() {
      return depLocL;
   }

   public Boolean getDisableDurOpt() {
      return disableDurOpt;
   }

   public HCIEcoParams getEcoParams() {
      return ecoParams;
   }

   public Boolean getEconomic() {
      return economic;
   }

   public Integer getExtChgTime() {
      return extChgTime;
   }

   public Integer getFreq() {
      return freq;
   }

   public Boolean getGetAltCoordinates() {
      return getAltCoordinates;
   }

   public Boolean getGetAnnotations() {
      return getAnnotations;
   }

   public Boolean getGetEco() {
      return getEco;
   }

   public Boolean getGetEcoCmp() {
      return getEcoCmp;
   }

   public Boolean getGetIST() {
      return getIST;
   }

   public Boolean getGetIV() {
      return getIV;
   }

   public Boolean getGetLastPass() {
      return getLastPass;
   }

   public Boolean getGetPT() {
      return getPT;
   }

   public Boolean getGetPasslist() {
      return getPasslist;
   }

   public Boolean getGetPolyline() {
      return getPolyline;
   }

   public Boolean getGetSimpleTrainComposition() {
      return getSimpleTrainComposition;
   }

   public Boolean getGetTariff() {
      return getTariff;
   }

   public Boolean getGetTrainComposition() {
      return getTrainComposition;
   }

   public List<HCIGisFilter> getGisFltrL() {
      return gisFltrL;
   }

   public List<HCIGisLocation> getGisLocL() {
      return gisLocL;
   }

   public List<HCIGisPreferredLocation> getGisPrefLocL() {
      return gisPrefLocL;
   }

   public Boolean getIndoor() {
      return indoor;
   }

   public List<HCIJourneyFilter> getJnyFltrL() {
      return jnyFltrL;
   }

   public Boolean getLiveSearch() {
      return liveSearch;
   }

   public Integer getMaxChg() {
      return maxChg;
   }

   public Integer getMaxChgTime() {
      return maxChgTime;
   }

   public Integer getMinChgTime() {
      return minChgTime;
   }

   public Integer getNumB() {
      return numB;
   }

   public Integer getNumF() {
      return numF;
   }

   public String getOutDate() {
      return outDate;
   }

   public Boolean getOutFrwd() {
      return outFrwd;
   }

   public Integer getOutPeriod() {
      return outPeriod;
   }

   public List<HCIReconstruction> getOutReconL() {
      return outReconL;
   }

   public String getOutTime() {
      return outTime;
   }

   public Integer getPeriod() {
      return period;
   }

   public Boolean getPeriodCombineDep() {
      return periodCombineDep;
   }

   public Integer getPeriodMaxCons() {
      return periodMaxCons;
   }

   public Boolean getPolySplitting() {
      return polySplitting;
   }

   public List<HCILocation> getPrefLocL() {
      return prefLocL;
   }

   public String getProgram() {
      return program;
   }

   public HCIPTSearchMode getPt() {
      return pt;
   }

   public String getRetDate() {
      return retDate;
   }

   public Boolean getRetFrwd() {
      return retFrwd;
   }

   public Integer getRetPeriod() {
      return retPeriod;
   }

   public List<HCIReconstruction> getRetReconL() {
      return retReconL;
   }

   public String getRetTime() {
      return retTime;
   }

   public Integer getSupplChgTime() {
      return supplChgTime;
   }

   public HCITariffRequest getTrfReq() {
      return trfReq;
   }

   public Boolean getUshrp() {
      return ushrp;
   }

   public List<HCIViaLocation> getViaLocL() {
      return viaLocL;
   }

   public Boolean getWithICTAlternatives() {
      return withICTAlternatives;
   }

   /**
    * Setters assign the argument as is, with no null check, copy or range check. Passing in a list
    * shares it with the caller, so later changes by either side show up in both.
    */
   public void setAntiViaLocL(List<HCIAntiViaLocation> value) {
      antiViaLocL = value;
   }

   public void setArrLocL(List<HCILocation> value) {
      arrLocL = value;
   }

   public void setBaim(Boolean value) {
      baim = value;
   }

   public void setBfAndroidEnd(String value) {
      bfAndroidEnd = value;
   }

   public void setBfAndroidStart(String value) {
      bfAndroidStart = value;
   }

   public void setBfIOSEnd(String value) {
      bfIOSEnd = value;
   }

   public void setBfIOSStart(String value) {
      bfIOSStart = value;
   }

   public void setCFGZ(Integer value) {
      cFGZ = value;
   }

   public void setCFLZ(Integer value) {
      cFLZ = value;
   }

   public void setCMZE(Integer value) {
      cMZE = value;
   }

   public void setCNRA(Integer value) {
      cNRA = value;
   }

   public void setCNUH(Integer value) {
      cNUH = value;
   }

   public void setCNUMH(Integer value) {
      cNUMH = value;
   }

   public void setCNVOR(Integer value) {
      cNVOR = value;
   }

   public void setCOFFERR(Integer value) {
      cOFFERR = value;
   }

   public void setCRFRA(Integer value) {
      cRFRA = value;
   }

   public void setCTFS(Integer value) {
      cTFS = value;
   }

   public void setCVLKURZ(Integer value) {
      cVLKURZ = value;
   }

   public void setCVLMITTEL(Integer value) {
      cVLMITTEL = value;
   }

   public void setCtxScr(String value) {
      ctxScr = value;
   }

   /**
    * Replacing depLocL detaches any list that getDepLocL returned earlier, so edits to that old
    * list no longer reach this request.
    */
   public void setDepLocL(List<HCILocation> value) {
      depLocL = value;
   }

   public void setDisableDurOpt(Boolean value) {
      disableDurOpt = value;
   }

   public void setEcoParams(HCIEcoParams value) {
      ecoParams = value;
   }

   public void setEconomic(Boolean value) {
      economic = value;
   }

   public void setExtChgTime(Integer value) {
      extChgTime = value;
   }

   public void setFreq(Integer value) {
      freq = value;
   }

   public void setGetAltCoordinates(Boolean value) {
      getAltCoordinates = value;
   }

   public void setGetAnnotations(Boolean value) {
      getAnnotations = value;
   }

   public void setGetEco(Boolean value) {
      getEco = value;
   }

   public void setGetEcoCmp(Boolean value) {
      getEcoCmp = value;
   }

   public void setGetIST(Boolean value) {
      getIST = value;
   }

   public void setGetIV(Boolean value) {
      getIV = value;
   }

   public void setGetLastPass(Boolean value) {
      getLastPass = value;
   }

   public void setGetPT(Boolean value) {
      getPT = value;
   }

   public void setGetPasslist(Boolean value) {
      getPasslist = value;
   }

   public void setGetPolyline(Boolean value) {
      getPolyline = value;
   }

   public void setGetSimpleTrainComposition(Boolean value) {
      getSimpleTrainComposition = value;
   }

   public void setGetTariff(Boolean value) {
      getTariff = value;
   }

   public void setGetTrainComposition(Boolean value) {
      getTrainComposition = value;
   }

   public void setGisFltrL(List<HCIGisFilter> value) {
      gisFltrL = value;
   }

   public void setGisLocL(List<HCIGisLocation> value) {
      gisLocL = value;
   }

   public void setGisPrefLocL(List<HCIGisPreferredLocation> value) {
      gisPrefLocL = value;
   }

   public void setIndoor(Boolean value) {
      indoor = value;
   }

   public void setJnyFltrL(List<HCIJourneyFilter> value) {
      jnyFltrL = value;
   }

   public void setLiveSearch(Boolean value) {
      liveSearch = value;
   }

   /**
    * Accepts null, which replaces the 1000 default; nothing in this class restores the initial
    * value afterwards.
    */
   public void setMaxChg(Integer value) {
      maxChg = value;
   }

   public void setMaxChgTime(Integer value) {
      maxChgTime = value;
   }

   public void setMinChgTime(Integer value) {
      minChgTime = value;
   }

   public void setNumB(Integer value) {
      numB = value;
   }

   public void setNumF(Integer value) {
      numF = value;
   }

   public void setOutDate(String value) {
      outDate = value;
   }

   public void setOutFrwd(Boolean value) {
      outFrwd = value;
   }

   public void setOutPeriod(Integer value) {
      outPeriod = value;
   }

   public void setOutReconL(List<HCIReconstruction> value) {
      outReconL = value;
   }

   public void setOutTime(String value) {
      outTime = value;
   }

   public void setPeriod(Integer value) {
      period = value;
   }

   public void setPeriodCombineDep(Boolean value) {
      periodCombineDep = value;
   }

   public void setPeriodMaxCons(Integer value) {
      periodMaxCons = value;
   }

   public void setPolySplitting(Boolean value) {
      polySplitting = value;
   }

   public void setPrefLocL(List<HCILocation> value) {
      prefLocL = value;
   }

   public void setProgram(String value) {
      program = value;
   }

   /**
    * Null is accepted here too, which leaves pt without the STD value it starts with.
    */
   public void setPt(HCIPTSearchMode value) {
      pt = value;
   }

   public void setRetDate(String value) {
      retDate = value;
   }

   public void setRetFrwd(Boolean value) {
      retFrwd = value;
   }

   public void setRetPeriod(Integer value) {
      retPeriod = value;
   }

   public void setRetReconL(List<HCIReconstruction> value) {
      retReconL = value;
   }

   public void setRetTime(String value) {
      retTime = value;
   }

   public void setSupplChgTime(Integer value) {
      supplChgTime = value;
   }

   public void setTrfReq(HCITariffRequest value) {
      trfReq = value;
   }

   public void setUshrp(Boolean value) {
      ushrp = value;
   }

   public void setViaLocL(List<HCIViaLocation> value) {
      viaLocL = value;
   }

   /**
    * Like every setter in this class, this one only assigns; no other field is touched or
    * recomputed.
    */
   public void setWithICTAlternatives(Boolean value) {
      withICTAlternatives = value;
   }
}
