package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocGeoPos extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCIEventLocation> evtLocL;
   @Expose
   public List<HCILocation> locL;

   /**
    * Each list gets its own new ArrayList, so adding to evtLocL never changes locL. common starts
    * null.
    */
   public HCIServiceResult_LocGeoPos() {
      this.evtLocL = new ArrayList();
      this.locL = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public List<HCIEventLocation> getEvtLocL() {
      return evtLocL;
   }

   public List<HCILocation> getLocL() {
      return locL;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setEvtLocL(List<HCIEventLocation> evtLocL) {
      this.evtLocL = evtLocL;
   }

   public void setLocL(List<HCILocation> locL) {
      this.locL = locL;
   }
}
