/*
 * Holds the echoed parameters of a search as @Expose fields: a common block, filters, a list of
 * HCIOneFieldSearchRequest, and date, time and HCILocationDataType values for an out leg and a
 * return leg. The constructor sets the fields that carry a @DefaultValue to the same values, and
 * it makes reqL non-null. The remaining fields start null. Dates and times are plain strings that
 * no method here parses.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_OneFieldSearch extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public HCIOneFieldSearchFilters filters;
   @Expose
   public List<HCIOneFieldSearchRequest> reqL;
   @Expose
   public String retDate;
   @Expose
   public HCILocationDataType retMode;
   @Expose
   public String retTime;
   /**
    * The constructor assigns HCILocationDataType.DEP to match this annotation, so a new instance
    * and the declared default agree.
    */
   @DefaultValue("DEP")
   @Expose
   public HCILocationDataType outMode;
   @Expose
   public String outDate;
   @Expose
   public String outTime;
   /**
    * The constructor sets Boolean.FALSE to match this "false" default. Because the field is boxed,
    * setPosReq(null) is still possible, and unboxing it afterwards would throw.
    */
   @DefaultValue("false")
   @Expose
   public Boolean posReq;

   /**
    * reqL starts as an empty list so it can be iterated right away. retDate, retTime, outDate,
    * outTime, filters and common are left null.
    */
   public HCIServiceResult_OneFieldSearch() {
      this.outMode = HCILocationDataType.DEP;
      this.posReq = Boolean.FALSE;
      this.reqL = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public HCIOneFieldSearchFilters getFilters() {
      return filters;
   }

   public String getOutDate() {
      return outDate;
   }

   public HCILocationDataType getOutMode() {
      return outMode;
   }

   public String getOutTime() {
      return outTime;
   }

   public Boolean getPosReq() {
      return posReq;
   }

   public List<HCIOneFieldSearchRequest> getReqL() {
      return reqL;
   }

   public String getRetDate() {
      return retDate;
   }

   public HCILocationDataType getRetMode() {
      return retMode;
   }

   public String getRetTime() {
      return retTime;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setFilters(HCIOneFieldSearchFilters filters) {
      this.filters = filters;
   }

   public void setOutDate(String outDate) {
      this.outDate = outDate;
   }

   public void setOutMode(HCILocationDataType outMode) {
      this.outMode = outMode;
   }

   public void setOutTime(String outTime) {
      this.outTime = outTime;
   }

   public void setPosReq(Boolean posReq) {
      this.posReq = posReq;
   }

   public void setReqL(List<HCIOneFieldSearchRequest> reqL) {
      this.reqL = reqL;
   }

   public void setRetDate(String retDate) {
      this.retDate = retDate;
   }

   public void setRetMode(HCILocationDataType retMode) {
      this.retMode = retMode;
   }

   public void setRetTime(String retTime) {
      this.retTime = retTime;
   }
}
