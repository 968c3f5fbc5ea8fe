/*
 * Holds one service result as public fields marked @Expose, each with a plain getter and setter.
 * The constructor fills groups and jnyL with empty lists, while common, fpB, fpE, planrtTS and
 * lineXml stay null until set. Setters keep the caller's list reference, and getters return that
 * same list, so changes made through either side show up in this object.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyMatch extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public String fpB;
   @Expose
   public String fpE;
   @Expose
   public List<HCIJourneyMatchGroup> groups;
   @Expose
   public List<HCIJourney> jnyL;
   @Expose
   public String planrtTS;
   @Expose
   @Extension("DYNAMO.1")
   public String lineXml;

   /**
    * Starting with empty lists lets callers add to or loop over groups and jnyL without a null
    * check, until a setter stores null in their place.
    */
   public HCIServiceResult_JourneyMatch() {
      this.groups = new ArrayList();
      this.jnyL = new ArrayList();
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

   public List<HCIJourneyMatchGroup> getGroups() {
      return groups;
   }

   public List<HCIJourney> getJnyL() {
      return jnyL;
   }

   public String getLineXml() {
      return lineXml;
   }

   public String getPlanrtTS() {
      return planrtTS;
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

   public void setGroups(List<HCIJourneyMatchGroup> groups) {
      this.groups = groups;
   }

   public void setJnyL(List<HCIJourney> jnyL) {
      this.jnyL = jnyL;
   }

   public void setLineXml(String lineXml) {
      this.lineXml = lineXml;
   }

   public void setPlanrtTS(String planrtTS) {
      this.planrtTS = planrtTS;
   }
}
