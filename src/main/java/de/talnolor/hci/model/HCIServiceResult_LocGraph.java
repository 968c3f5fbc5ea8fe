/*
 * Holds a common block and four @Expose lists: HCILine entries, two lists of Integer, and
 * HCIProductGraph entries. The class keeps no link between these lists, so any relation between
 * their entries comes from whoever fills them. Getters return the live lists and setters replace
 * them whole, without copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocGraph extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCILine> lineL;
   /**
    * The Integer lists hold boxed values, so an element may be null; unboxing such an element into
    * an int throws a NullPointerException.
    */
   @Expose
   public List<Integer> locStartEndRefL;
   @Expose
   public List<Integer> locStopRefL;
   @Expose
   public List<HCIProductGraph> prodGraphL;

   /**
    * All four lists start as separate empty ArrayLists, so a fresh instance reports size zero for
    * each instead of null. common is the only field left null.
    */
   public HCIServiceResult_LocGraph() {
      this.lineL = new ArrayList();
      this.locStartEndRefL = new ArrayList();
      this.locStopRefL = new ArrayList();
      this.prodGraphL = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public List<HCILine> getLineL() {
      return lineL;
   }

   public List<Integer> getLocStartEndRefL() {
      return locStartEndRefL;
   }

   public List<Integer> getLocStopRefL() {
      return locStopRefL;
   }

   public List<HCIProductGraph> getProdGraphL() {
      return prodGraphL;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setLineL(List<HCILine> lineL) {
      this.lineL = lineL;
   }

   public void setLocStartEndRefL(List<Integer> locStartEndRefL) {
      this.locStartEndRefL = locStartEndRefL;
   }

   public void setLocStopRefL(List<Integer> locStopRefL) {
      this.locStopRefL = locStopRefL;
   }

   public void setProdGraphL(List<HCIProductGraph> prodGraphL) {
      this.prodGraphL = prodGraphL;
   }
}
