/*
 * Holds a common block, a boxed Integer mapLayX and a list of HCIReachPos in @Expose fields, with
 * plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocGeoReach extends HCIServiceResult {
   @Expose
   public HCICommon common;
   /**
    * mapLayX gets no default and is boxed, so it stays null until set; unboxing it to int before
    * then would throw a NullPointerException.
    */
   @Expose
   public Integer mapLayX;
   @Expose
   public List<HCIReachPos> posL;

   /**
    * Only posL is initialized here, to an empty list.
    */
   public HCIServiceResult_LocGeoReach() {
      this.posL = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public Integer getMapLayX() {
      return mapLayX;
   }

   public List<HCIReachPos> getPosL() {
      return posL;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setMapLayX(Integer mapLayX) {
      this.mapLayX = mapLayX;
   }

   public void setPosL(List<HCIReachPos> posL) {
      this.posL = posL;
   }
}
