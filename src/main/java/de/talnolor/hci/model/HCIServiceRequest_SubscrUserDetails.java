package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/** Asks the push server for a user's details (HCIServiceResult_SubscrUserDetails): its channels. */
public class HCIServiceRequest_SubscrUserDetails extends HCIServiceRequest {

   @Expose
   public String userId;

   public String getUserId() {
      return this.userId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
