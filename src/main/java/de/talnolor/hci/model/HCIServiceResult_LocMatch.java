/*
 * Pairs a common block with one HCILocationMatch in @Expose fields. There is no constructor, so
 * both fields start null until their setters run.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_LocMatch extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public HCILocationMatch match;

   public HCICommon getCommon() {
      return common;
   }

   public HCILocationMatch getMatch() {
      return match;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setMatch(HCILocationMatch match) {
      this.match = match;
   }
}
