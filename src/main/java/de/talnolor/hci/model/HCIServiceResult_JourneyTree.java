/*
 * Carries a common block and a list of HCIJourneyTreeNode in @Expose fields, read and replaced
 * only through plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyTree extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCIJourneyTreeNode> jnyTreeNodeL;

   /**
    * Only the node list gets an empty default; a caller who needs common must check it for null
    * first.
    */
   public HCIServiceResult_JourneyTree() {
      this.jnyTreeNodeL = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public List<HCIJourneyTreeNode> getJnyTreeNodeL() {
      return jnyTreeNodeL;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setJnyTreeNodeL(List<HCIJourneyTreeNode> jnyTreeNodeL) {
      this.jnyTreeNodeL = jnyTreeNodeL;
   }
}
