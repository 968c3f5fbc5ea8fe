/*
 * Holds a user id and the onlySubIds flag for a request that extends HCIServiceRequest, and the
 * accessors pass values straight through.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_SubscrSearch extends HCIServiceRequest {

   /**
    * Starts as Boolean.FALSE, which matches the annotation text "false", but setOnlySubIds can
    * still store null.
    */
   @DefaultValue("false")
   @Expose
   public Boolean onlySubIds = Boolean.FALSE;
   @Expose
   public String userId;

   public Boolean getOnlySubIds() {
      return this.onlySubIds;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setOnlySubIds(Boolean onlySubIds) {
      this.onlySubIds = onlySubIds;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
