/*
 * Holds three string fields for a request that extends HCIServiceRequest, each marked @Expose. The
 * getters and setters store and return values unchanged, and no field has an initial value, so
 * each starts as null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_SubscrChannelConfirm extends HCIServiceRequest {

   @Expose
   public String channelId;
   @Expose
   public String confirmationToken;
   @Expose
   public String userId;

   public String getChannelId() {
      return this.channelId;
   }

   public String getConfirmationToken() {
      return this.confirmationToken;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setChannelId(String channelId) {
      this.channelId = channelId;
   }

   public void setConfirmationToken(String confirmationToken) {
      this.confirmationToken = confirmationToken;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
