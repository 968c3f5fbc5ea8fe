package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocDetails extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCIEventLocation> evtLocL;
   @Expose
   public List<HCILocation> locL;

   /**
    * Both lists start empty, so a caller can read either one without a null check unless a setter
    * later stores null. The common field has no default.
    */
   public HCIServiceResult_LocDetails() {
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
