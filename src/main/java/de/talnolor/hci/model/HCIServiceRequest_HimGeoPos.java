/*
 * Holds the settings of one request as public fields marked @Expose, each paired with a getter and
 * setter that touch the field directly and check nothing. Numeric and flag fields start at the
 * value their @DefaultValue text names. The string fields and rect start as null, and himFltrL
 * starts as an empty list.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_HimGeoPos extends HCIServiceRequest  {
  @Expose
  public String dateB = null;
  @Expose
  public String dateE = null;
  @DefaultValue("-1")
  @Expose
  public Integer dur = -1;
  @DefaultValue("false")
  @Expose
  public Boolean getPolyLine = false;

  /**
   * Starts as an empty ArrayList. The getter hands out this same list, so adding filters through
   * it changes the request, and the setter keeps the caller's list, or null, by reference.
   */
  @Expose
  public List<HCIHimFilter> himFltrL = new ArrayList<HCIHimFilter>();
  @DefaultValue("100")
  @Expose
  public Integer maxNum = 100;
  @DefaultValue("false")
  @Expose
  public Boolean onlyHimId = false;
  @DefaultValue("0")
  @Expose
  public Integer polyLineRes = 0;
  @DefaultValue("100")
  @Expose
  public Integer prio = 100;

  /**
   * No rectangle is set by default; rect stays null until setRect is called.
   */
  @Expose
  public HCIGeoRect rect = null;
  @Expose
  public String timeB = null;
  @Expose
  public String timeE = null;

  public String getDateB() {
    return dateB;
  }



  public String getDateE() {
    return dateE;
  }



  public Integer getDur() {
    return dur;
  }



  public Boolean getGetPolyLine() {
    return getPolyLine;
  }



  public List<HCIHimFilter> getHimFltrL() {
    return himFltrL;
  }



  public Integer getMaxNum() {
    return maxNum;
  }



  public Boolean getOnlyHimId() {
    return onlyHimId;
  }



  public Integer getPolyLineRes() {
    return polyLineRes;
  }



  public Integer getPrio() {
    return prio;
  }



  public HCIGeoRect getRect() {
    return rect;
  }



  public String getTimeB() {
    return timeB;
  }



  public String getTimeE() {
    return timeE;
  }



  public void setDateB(String dateB) {
    this.dateB = dateB;
  }



  public void setDateE(String dateE) {
    this.dateE = dateE;
  }



  public void setDur(Integer dur) {
    this.dur = dur;
  }



  public void setGetPolyLine(Boolean getPolyLine) {
    this.getPolyLine = getPolyLine;
  }



  public void setHimFltrL(List<HCIHimFilter> himFltrL) {
    this.himFltrL = himFltrL;
  }



  public void setMaxNum(Integer maxNum) {
    this.maxNum = maxNum;
  }



  public void setOnlyHimId(Boolean onlyHimId) {
    this.onlyHimId = onlyHimId;
  }



  public void setPolyLineRes(Integer polyLineRes) {
    this.polyLineRes = polyLineRes;
  }



  public void setPrio(Integer prio) {
    this.prio = prio;
  }



  public void setRect(HCIGeoRect rect) {
    this.rect = rect;
  }



  public void setTimeB(String timeB) {
    this.timeB = timeB;
  }



  public void setTimeE(String timeE) {
    this.timeE = timeE;
  }



}
