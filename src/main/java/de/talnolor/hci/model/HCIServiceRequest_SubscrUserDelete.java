package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/** Deletes a push server user with its channels (HCIServiceResult_SubscrUserDelete). */
public class HCIServiceRequest_SubscrUserDelete extends HCIServiceRequest {

   @Expose
   public String userId;

   public String getUserId() {
      return this.userId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
