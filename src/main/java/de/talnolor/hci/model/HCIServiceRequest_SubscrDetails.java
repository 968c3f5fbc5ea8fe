/*
 * Carries identifiers for a request that extends HCIServiceRequest: a channel id, a channel type,
 * a subscription id, a user id and an eventsFrom string. Every field is marked @Expose, and the
 * accessors copy references in and out with no checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_SubscrDetails extends HCIServiceRequest {

   @Expose
   public String channelId;
   @DefaultValue("UNDEF")
   @Expose
   public HCISubscrChannelType channelType = HCISubscrChannelType.UNDEF;
   @Expose
   public String eventsFrom;
   @Expose
   public Integer subscrId;
   @Expose
   public String userId;

   public String getChannelId() {
      return this.channelId;
   }

   public HCISubscrChannelType getChannelType() {
      return this.channelType;
   }

   public String getEventsFrom() {
      return this.eventsFrom;
   }

   public Integer getSubscrId() {
      return this.subscrId;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setChannelId(String channelId) {
      this.channelId = channelId;
   }

   public void setChannelType(HCISubscrChannelType channelType) {
      this.channelType = channelType;
   }

   public void setEventsFrom(String eventsFrom) {
      this.eventsFrom = eventsFrom;
   }

   public void setSubscrId(Integer subscrId) {
      this.subscrId = subscrId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
