/*
 * Bundles the options of one matching request as public @Expose fields, which getters and setters
 * read and write without checks or copies. Each field with a @DefaultValue is initialised to the
 * same value, whether a Boolean, an Integer such as maxRes at 10000, or an enum constant named by
 * the annotation text, such as INOUT for entryExitMode. The two lists start empty, msgSourceFilter
 * starts null, and testMode alone has neither an initializer nor an annotation.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_HimMatch extends HCIServiceRequest  {
  @DefaultValue("false")
  @Expose
  public Boolean advanced = false;
  /**
   * The annotation text INOUT names the same constant the initializer uses. impact, lineListMode,
   * matchSegments and trainMatchMode follow the same pattern, so renaming an enum constant means
   * editing both places.
   */
  @DefaultValue("INOUT")
  @Expose
  public HCIHimMatchEntryExitMode entryExitMode = HCIHimMatchEntryExitMode.INOUT;
  /**
   * fltrGrpL and jnyFltrL start as empty ArrayLists. Their getters return these same instances, so
   * callers add filters in place, and their setters store the given list, or null, as is.
   */
  @Expose
  public List<HCIHimMatchFilterGroup> fltrGrpL = new ArrayList<HCIHimMatchFilterGroup>();
  @DefaultValue("NONE")
  @Expose
  public HCIHimMatchImpactType impact = HCIHimMatchImpactType.NONE;
  @Expose
  public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
  @DefaultValue("false")
  @Expose
  public Boolean lineList = false;
  @DefaultValue("ALL")
  @Expose
  public HCIHimMatchLineListMode lineListMode = HCIHimMatchLineListMode.ALL;
  @DefaultValue("CONFIG")
  @Expose
  public HCIHimMatchMatchSegmentsType matchSegments = HCIHimMatchMatchSegmentsType.CONFIG;
  /**
   * maxRes defaults to 10000, far above the 100 used for maxNum in the other request types shown.
   * It is a plain Integer, and no upper or lower bound is enforced here.
   */
  @DefaultValue("10000")
  @Expose
  public Integer maxRes = 10000;
  /**
   * msgSourceFilter is a free string with no default, and no format is checked when it is set.
   */
  @Expose
  public String msgSourceFilter = null;
  @DefaultValue("false")
  @Expose
  public Boolean passlist = false;

  @DefaultValue("false")
  @Expose
  public Boolean retAffRoutes = false;
  /**
   * retAffSt and retJourneys are the only flags here that start true; every other Boolean field
   * starts false.
   */
  @DefaultValue("true")
  @Expose
  public Boolean retAffSt = true;
  @DefaultValue("false")
  @Expose
  public Boolean retHimJrnResNum = false;
  @DefaultValue("false")
  @Expose
  public Boolean retHimMsgContent = false;
  @DefaultValue("true")
  @Expose
  public Boolean retJourneys = true;
  @DefaultValue("false")
  @Expose
  public Boolean retOnlyMainMast = false;

  @DefaultValue("false")
  @Expose
  public Boolean retResNum = false;

  @DefaultValue("false")
  @Expose
  public Boolean retWarnAll = false;

  @DefaultValue("false")
  @Expose
  public Boolean serviceBits = false;

  @DefaultValue("false")
  @Expose
  public Boolean trainFromMatch = false;

  /**
   * INTERVAL, like the other enum defaults, is stored as the constant itself, and the setter also
   * takes null.
   */
  @DefaultValue("INTERVAL")
  @Expose
  public HCIHimMatchTrainMatchMode trainMatchMode = HCIHimMatchTrainMatchMode.INTERVAL;
  @DefaultValue("false")
  @Expose
  public Boolean trainNameList = false;
  /**
   * trainNameMatchFormat starts at -1 and trainNumberMatchType at 1. Both are open Integers, so
   * any value, or null, passes through their setters.
   */
  @DefaultValue("-1")
  @Expose
  public Integer trainNameMatchFormat = -1;
  @DefaultValue("1")
  @Expose
  public Integer trainNumberMatchType = 1;
  /**
   * With no initializer, testMode is null on a new request. Unboxing getTestMode() to int before
   * setTestMode has been called throws a NullPointerException.
   */
  @Expose
  public Integer testMode;
  @DefaultValue("false")
  @Expose
  public Boolean withKw = false;

  /**
   * Boolean getters return the boxed field, which is null only if a setter was given null, so
   * callers that unbox the result should guard for that case.
   */
  public Boolean getAdvanced() {
    return advanced;
  }



  public HCIHimMatchEntryExitMode getEntryExitMode() {
    return entryExitMode;
  }



  public List<HCIHimMatchFilterGroup> getFltrGrpL() {
    return fltrGrpL;
  }



  public HCIHimMatchImpactType getImpact() {
    return impact;
  }



  public List<HCIJourneyFilter> getJnyFltrL() {
    return jnyFltrL;
  }



  public Boolean getLineList() {
    return lineList;
  }



  public HCIHimMatchLineListMode getLineListMode() {
    return lineListMode;
  }



  public HCIHimMatchMatchSegmentsType getMatchSegments() {
    return matchSegments;
  }



  public Integer getMaxRes() {
    return maxRes;
  }



  public String getMsgSourceFilter() {
    return msgSourceFilter;
  }



  public Boolean getPasslist() {
    return passlist;
  }



  public Boolean getRetAffRoutes() {
    return retAffRoutes;
  }



  public Boolean getRetAffSt() {
    return retAffSt;
  }



  public Boolean getRetHimJrnResNum() {
    return retHimJrnResNum;
  }



  public Boolean getRetHimMsgContent() {
    return retHimMsgContent;
  }



  public Boolean getRetJourneys() {
    return retJourneys;
  }



  public Boolean getRetOnlyMainMast() {
    return retOnlyMainMast;
  }



  public Boolean getRetResNum() {
    return retResNum;
  }



  public Boolean getRetWarnAll() {
    return retWarnAll;
  }



  public Boolean getServiceBits() {
    return serviceBits;
  }



  public Integer getTestMode() {
    return testMode;
  }



  public Boolean getTrainFromMatch() {
    return trainFromMatch;
  }



  public HCIHimMatchTrainMatchMode getTrainMatchMode() {
    return trainMatchMode;
  }



  public Boolean getTrainNameList() {
    return trainNameList;
  }



  public Integer getTrainNameMatchFormat() {
    return trainNameMatchFormat;
  }



  public Integer getTrainNumberMatchType() {
    return trainNumberMatchType;
  }



  public Boolean getWithKw() {
    return withKw;
  }



  public void setAdvanced(Boolean advanced) {
    this.advanced = advanced;
  }



  public void setEntryExitMode(HCIHimMatchEntryExitMode entryExitMode) {
    this.entryExitMode = entryExitMode;
  }



  /**
   * Replaces the list reference, so a list the caller goes on changing will change this request
   * too.
   */
  public void setFltrGrpL(List<HCIHimMatchFilterGroup> fltrGrpL) {
    this.fltrGrpL = fltrGrpL;
  }



  public void setImpact(HCIHimMatchImpactType impact) {
    this.impact = impact;
  }



  public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
    this.jnyFltrL = jnyFltrL;
  }



  public void setLineList(Boolean lineList) {
    this.lineList = lineList;
  }



  public void setLineListMode(HCIHimMatchLineListMode lineListMode) {
    this.lineListMode = lineListMode;
  }



  public void setMatchSegments(HCIHimMatchMatchSegmentsType matchSegments) {
    this.matchSegments = matchSegments;
  }



  public void setMaxRes(Integer maxRes) {
    this.maxRes = maxRes;
  }



  public void setMsgSourceFilter(String msgSourceFilter) {
    this.msgSourceFilter = msgSourceFilter;
  }



  public void setPasslist(Boolean passlist) {
    this.passlist = passlist;
  }



  public void setRetAffRoutes(Boolean retAffRoutes) {
    this.retAffRoutes = retAffRoutes;
  }



  public void setRetAffSt(Boolean retAffSt) {
    this.retAffSt = retAffSt;
  }



  public void setRetHimJrnResNum(Boolean retHimJrnResNum) {
    this.retHimJrnResNum = retHimJrnResNum;
  }



  public void setRetHimMsgContent(Boolean retHimMsgContent) {
    this.retHimMsgContent = retHimMsgContent;
  }



  public void setRetJourneys(Boolean retJourneys) {
    this.retJourneys = retJourneys;
  }



  public void setRetOnlyMainMast(Boolean retOnlyMainMast) {
    this.retOnlyMainMast = retOnlyMainMast;
  }



  public void setRetResNum(Boolean retResNum) {
    this.retResNum = retResNum;
  }



  public void setRetWarnAll(Boolean retWarnAll) {
    this.retWarnAll = retWarnAll;
  }



  public void setServiceBits(Boolean serviceBits) {
    this.serviceBits = serviceBits;
  }



  /**
   * Accepts null, which returns the field to its initial state.
   */
  public void setTestMode(Integer testMode) {
    this.testMode = testMode;
  }



  public void setTrainFromMatch(Boolean trainFromMatch) {
    this.trainFromMatch = trainFromMatch;
  }



  public void setTrainMatchMode(HCIHimMatchTrainMatchMode trainMatchMode) {
    this.trainMatchMode = trainMatchMode;
  }



  public void setTrainNameList(Boolean trainNameList) {
    this.trainNameList = trainNameList;
  }



  public void setTrainNameMatchFormat(Integer trainNameMatchFormat) {
    this.trainNameMatchFormat = trainNameMatchFormat;
  }



  public void setTrainNumberMatchType(Integer trainNumberMatchType) {
    this.trainNumberMatchType = trainNumberMatchType;
  }



  public void setWithKw(Boolean withKw) {
    this.withKw = withKw;
  }



}
