/*
 * Names a subscription by an Integer id plus a user id string, in a request that extends
 * HCIServiceRequest. subscrId is boxed and starts null, so readers must check it before unboxing.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_SubscrDelete extends HCIServiceRequest {

   @Expose
   public Integer subscrId;
   @Expose
   public String userId;

   public Integer getSubscrId() {
      return this.subscrId;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setSubscrId(Integer subscrId) {
      this.subscrId = subscrId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
