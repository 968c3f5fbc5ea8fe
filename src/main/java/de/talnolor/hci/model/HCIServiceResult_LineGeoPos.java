package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LineGeoPos extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCILine> lineL;

   /**
    * lineL begins as an empty ArrayList so that iteration works before any setter runs; common
    * gets no default.
    */
   public HCIServiceResult_LineGeoPos() {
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
