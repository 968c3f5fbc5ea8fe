/*
 * Pairs a common block with a single HCILine in @Expose fields. The class declares no constructor,
 * so both fields start null and callers must check them before use.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_LineDetails extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public HCILine line;

   public HCICommon getCommon() {
      return common;
   }

   public HCILine getLine() {
      return line;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setLine(HCILine line) {
      this.line = line;
   }
}
