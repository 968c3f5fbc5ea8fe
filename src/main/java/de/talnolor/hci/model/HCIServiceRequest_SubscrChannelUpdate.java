/*
 * Pairs an HCISubscrChannel with a user id string in a request that extends HCIServiceRequest. The
 * setter keeps the given channel reference itself, so later changes to that object show here.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_SubscrChannelUpdate extends HCIServiceRequest {

   @Expose
   public HCISubscrChannel channel;
   @Expose
   public String userId;

   public HCISubscrChannel getChannel() {
      return this.channel;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setChannel(HCISubscrChannel channel) {
      this.channel = channel;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
