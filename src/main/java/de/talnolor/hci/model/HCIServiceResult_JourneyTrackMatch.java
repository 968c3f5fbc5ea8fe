/*
 * Pairs a common block with a list of HCIJourneyTrackMatchResult in @Expose fields, with plain
 * accessors that pass references through unchanged.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyTrackMatch extends HCIServiceResult {
   @Expose
   public HCICommon common;
   @Expose
   public List<HCIJourneyTrackMatchResult> matchResults;

   /**
    * matchResults starts empty, so reads see no null until setMatchResults(null) is called; common
    * is left null.
    */
   public HCIServiceResult_JourneyTrackMatch() {
      this.matchResults = new ArrayList();
   }

   public HCICommon getCommon() {
      return common;
   }

   public List<HCIJourneyTrackMatchResult> getMatchResults() {
      return matchResults;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setMatchResults(List<HCIJourneyTrackMatchResult> matchResults) {
      this.matchResults = matchResults;
   }
}
