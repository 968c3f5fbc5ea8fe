/*
 * Holds a common block and a list of HCILocationWalk in @Expose fields, with plain getters and
 * setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocWalkDetails extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCILocationWalk> locWalkL;

   /**
    * locWalkL starts as an empty list, so it is never null unless a setter puts null there; common
    * has no default.
    */
   public HCIServiceResult_LocWalkDetails() {
      this.locWalkL = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public List<HCILocationWalk> getLocWalkL() {
      return locWalkL;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setLocWalkL(List<HCILocationWalk> locWalkL) {
      this.locWalkL = locWalkL;
   }
}
