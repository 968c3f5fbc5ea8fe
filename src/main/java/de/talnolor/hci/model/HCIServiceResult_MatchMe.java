/*
 * Holds a common block, the strings fpB, fpE and planrtTS, and an HCIJourney list in @Expose
 * fields. It matches the JourneyMatch result without groups and lineXml. The strings are kept
 * exactly as given, with no parsing or checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_MatchMe extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public String fpB;
   @Expose
   public String fpE;
   @Expose
   public List<HCIJourney> jnyL;
   @Expose
   public String planrtTS;

   /**
    * jnyL is the only field given a value here, an empty list. The strings and common read null
    * until set.
    */
   public HCIServiceResult_MatchMe() {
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

   public List<HCIJourney> getJnyL() {
      return jnyL;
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

   public void setJnyL(List<HCIJourney> jnyL) {
      this.jnyL = jnyL;
   }

   public void setPlanrtTS(String planrtTS) {
      this.planrtTS = planrtTS;
   }
}
