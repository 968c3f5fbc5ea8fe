/*
 * Holds the two string keys the delete request sends, channelId and userId, each exposed with a
 * plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/** Deletes one of a user's push channels on the server (HCIServiceResult_SubscrChannelDelete). */
public class HCIServiceRequest_SubscrChannelDelete extends HCIServiceRequest {

   @Expose
   public String channelId;
   @Expose
   public String userId;

   public String getChannelId() {
      return this.channelId;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setChannelId(String channelId) {
      this.channelId = channelId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
