package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocSearch extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCIEventLocation> evtLocL;
   @Expose
   public List<HCILocation> locL;

   /**
    * Two independent empty lists are created so that callers can append to or iterate either one
    * right away; common stays null.
    */
   public HCIServiceResult_LocSearch() {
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
