/*
 * Collects the criteria of one search request as public @Expose fields, read and written by
 * getters and setters that do no checking or copying. Enum, flag and count fields start at the
 * value their @DefaultValue text gives, such as NOMATCH for mode and 100 for maxNum. The strings,
 * both locations and both priority bounds start null, while himFltrL and sortL start as empty
 * lists.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_HimSearch extends HCIServiceRequest  {
  /**
   * affJnyStopMode starts at IMP and affJnyMode at OFF, each matching its annotation text, so keep
   * the two in step when changing a default.
   */
  @DefaultValue("IMP")
  @Expose
  public HCIAffJnyStopMode affJnyStopMode = HCIAffJnyStopMode.IMP;
  @DefaultValue("OFF")
  @Expose
  public HCIAffJnyMode affJnyMode = HCIAffJnyMode.OFF;
  @DefaultValue("false")
  @Expose
  public Boolean bothDir = false;

  @Expose
  public String comp = null;
  @Expose
  public String dailyB = null;
  @Expose
  public String dailyE = null;
  @Expose
  public String dateB = null;
  @Expose
  public String dateE = null;
  @Expose
  public String dept = null;
  /**
   * dirLoc and stLoc are both HCILocation references stored as given, and no relation between them
   * is checked here.
   */
  @Expose
  public HCILocation dirLoc = null;
  @DefaultValue("false")
  @Expose
  public Boolean getChildren = false;

  @DefaultValue("false")
  @Expose
  public Boolean getParent = false;

  /**
   * This field is spelled getPolyline with a lowercase l, unlike getPolyLine in the other request
   * types shown, so its accessors are getGetPolyline and setGetPolyline.
   */
  @DefaultValue("false")
  @Expose
  public Boolean getPolyline = false;

  @Expose
  public List<HCIHimFilter> himFltrL = new ArrayList<HCIHimFilter>();
  @DefaultValue("100")
  @Expose
  public Integer maxNum = 100;
  @Expose
  public Integer maxPrio = null;
  @Expose
  public Integer minPrio = null;
  @DefaultValue("NOMATCH")
  @Expose
  public HCIHimSearchMode mode = HCIHimSearchMode.NOMATCH;
  @DefaultValue("false")
  @Expose
  public Boolean onlyHimId = false;

  @DefaultValue("false")
  @Expose
  public Boolean onlyToday = false;

  /**
   * sortL starts empty. getSortL returns this list itself, so entries added through it keep their
   * insertion order in the request.
   */
  @Expose
  public List<HCIHimMessageSortType> sortL = new ArrayList<HCIHimMessageSortType>();
  @Expose
  public String srvDays = null;
  @Expose
  public HCILocation stLoc = null;
  @Expose
  public String timeB = null;
  @Expose
  public String timeE = null;
  /**
   * wDays, srvDays, dailyB and dailyE are unparsed strings, and their format is not checked when
   * set.
   */
  @Expose
  public String wDays = null;

  public HCIAffJnyMode getAffJnyMode() {
    return affJnyMode;
  }



  public HCIAffJnyStopMode getAffJnyStopMode() {
    return affJnyStopMode;
  }



  public Boolean getBothDir() {
    return bothDir;
  }



  public String getComp() {
    return comp;
  }



  public String getDailyB() {
    return dailyB;
  }



  public String getDailyE() {
    return dailyE;
  }



  public String getDateB() {
    return dateB;
  }



  public String getDateE() {
    return dateE;
  }



  public String getDept() {
    return dept;
  }



  public HCILocation getDirLoc() {
    return dirLoc;
  }



  public Boolean getGetChildren() {
    return getChildren;
  }



  public Boolean getGetParent() {
    return getParent;
  }



  public Boolean getGetPolyline() {
    return getPolyline;
  }



  public List<HCIHimFilter> getHimFltrL() {
    return himFltrL;
  }



  public Integer getMaxNum() {
    return maxNum;
  }



  public Integer getMaxPrio() {
    return maxPrio;
  }



  public Integer getMinPrio() {
    return minPrio;
  }



  /**
   * Returns NOMATCH unless setMode has replaced it.
   */
  public HCIHimSearchMode getMode() {
    return mode;
  }



  public Boolean getOnlyHimId() {
    return onlyHimId;
  }



  public Boolean getOnlyToday() {
    return onlyToday;
  }



  public List<HCIHimMessageSortType> getSortL() {
    return sortL;
  }



  public String getSrvDays() {
    return srvDays;
  }



  public HCILocation getStLoc() {
    return stLoc;
  }



  public String getTimeB() {
    return timeB;
  }



  public String getTimeE() {
    return timeE;
  }



  /**
   * Under JavaBeans naming, getWDays and setWDays describe a property named WDays, because a name
   * whose first two letters are capitals is left as is; the field itself is named wDays.
   */
  public String getWDays() {
    return wDays;
  }



  public void setAffJnyMode(HCIAffJnyMode affJnyMode) {
    this.affJnyMode = affJnyMode;
  }



  public void setAffJnyStopMode(HCIAffJnyStopMode affJnyStopMode) {
    this.affJnyStopMode = affJnyStopMode;
  }



  public void setBothDir(Boolean bothDir) {
    this.bothDir = bothDir;
  }



  public void setComp(String comp) {
    this.comp = comp;
  }



  public void setDailyB(String dailyB) {
    this.dailyB = dailyB;
  }



  public void setDailyE(String dailyE) {
    this.dailyE = dailyE;
  }



  public void setDateB(String dateB) {
    this.dateB = dateB;
  }



  public void setDateE(String dateE) {
    this.dateE = dateE;
  }



  public void setDept(String dept) {
    this.dept = dept;
  }



  public void setDirLoc(HCILocation dirLoc) {
    this.dirLoc = dirLoc;
  }



  public void setGetChildren(Boolean getChildren) {
    this.getChildren = getChildren;
  }



  public void setGetParent(Boolean getParent) {
    this.getParent = getParent;
  }



  public void setGetPolyline(Boolean getPolyline) {
    this.getPolyline = getPolyline;
  }



  /**
   * The same reference rule as in setSortL applies to himFltrL.
   */
  public void setHimFltrL(List<HCIHimFilter> himFltrL) {
    this.himFltrL = himFltrL;
  }



  public void setMaxNum(Integer maxNum) {
    this.maxNum = maxNum;
  }



  public void setMaxPrio(Integer maxPrio) {
    this.maxPrio = maxPrio;
  }



  public void setMinPrio(Integer minPrio) {
    this.minPrio = minPrio;
  }



  public void setMode(HCIHimSearchMode mode) {
    this.mode = mode;
  }



  public void setOnlyHimId(Boolean onlyHimId) {
    this.onlyHimId = onlyHimId;
  }



  public void setOnlyToday(Boolean onlyToday) {
    this.onlyToday = onlyToday;
  }



  /**
   * Stores the caller's list, or null, by reference, and a null list replaces the empty default.
   */
  public void setSortL(List<HCIHimMessageSortType> sortL) {
    this.sortL = sortL;
  }



  public void setSrvDays(String srvDays) {
    this.srvDays = srvDays;
  }



  public void setStLoc(HCILocation stLoc) {
    this.stLoc = stLoc;
  }



  public void setTimeB(String timeB) {
    this.timeB = timeB;
  }



  public void setTimeE(String timeE) {
    this.timeE = timeE;
  }



  public void setWDays(String wDays) {
    this.wDays = wDays;
  }



}
