package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LineMatch extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCILine> lineL;

   /**
    * An empty list is the starting value, so a result with no lines reads as size zero rather than
    * null until setLineL replaces it.
    */
   public HCIServiceResult_LineMatch() {
      this.lineL = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public List<HCILine> getLineL() {
      return lineL;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setLineL(List<HCILine> lineL) {
      this.lineL = lineL;
   }
}
