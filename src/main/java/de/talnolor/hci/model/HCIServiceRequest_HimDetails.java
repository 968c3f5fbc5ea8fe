/*
 * Carries the parameters of one request as public fields marked @Expose, with plain getters and
 * setters that read and write those same fields, so a caller may use either path. Nothing here
 * validates, parses or relates the values, and each setter stores what it is given, including
 * null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIServiceRequest_HimDetails extends HCIServiceRequest  {
  @Expose
  @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
  public String date = null;
  @Expose
  @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
  public String endDate = null;
  @Expose
  @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
  public String endTime = null;
  @DefaultValue("false")
  @Expose
  public Boolean getPolyLine = false;

  @DefaultValue("false")
  @Expose
  public Boolean getTrains = false;
  @Expose
  public String input = null;
  @DefaultValue("0")
  @Expose
  public Integer polyLineRes = 0;
  @Expose
  @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
  public String time = null;

  public String getDate() {
    return date;
  }



  public String getEndDate() {
    return endDate;
  }



  public String getEndTime() {
    return endTime;
  }



  public Boolean getGetPolyLine() {
    return getPolyLine;
  }



  public Boolean getGetTrains() {
    return getTrains;
  }



  public String getInput() {
    return input;
  }



  public Integer getPolyLineRes() {
    return polyLineRes;
  }



  public String getTime() {
    return time;
  }



  public void setDate(String date) {
    this.date = date;
  }



  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }



  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }



  public void setGetPolyLine(Boolean getPolyLine) {
    this.getPolyLine = getPolyLine;
  }



  public void setGetTrains(Boolean getTrains) {
    this.getTrains = getTrains;
  }



  public void setInput(String input) {
    this.input = input;
  }



  public void setPolyLineRes(Integer polyLineRes) {
    this.polyLineRes = polyLineRes;
  }



  public void setTime(String time) {
    this.time = time;
  }



}
