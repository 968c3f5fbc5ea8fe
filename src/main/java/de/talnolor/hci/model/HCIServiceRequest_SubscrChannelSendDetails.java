/*
 * Holds an address string and an HCISubscrChannelType for a request that extends
 * HCIServiceRequest. Both fields are marked @Expose, start as null and pass through their getters
 * and setters unchanged.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_SubscrChannelSendDetails extends HCIServiceRequest {

   @Expose
   public String address;
   @Expose
   public HCISubscrChannelType channelType;

   public String getAddress() {
      return this.address;
   }

   public HCISubscrChannelType getChannelType() {
      return this.channelType;
   }

   public void setAddress(String address) {
      this.address = address;
   }

   public void setChannelType(HCISubscrChannelType channelType) {
      this.channelType = channelType;
   }
}
