package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LineSearch extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCILine> lineL;

   /**
    * lineL starts empty and common starts null. setLineL stores whatever list it is given,
    * including null, which would undo this default.
    */
   public HCIServiceResult_LineSearch() {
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
