/*
 * Carries the fields of a channel-creation request that extends HCIServiceRequest: strings, a
 * channel type, a flag and two lists, each marked @Expose. The accessors read and write the fields
 * directly with no checks, so whatever a setter stores, including null, is what the matching
 * getter later returns.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SubscrChannelCreate extends HCIServiceRequest {

   @DefaultValue("true")
   @Expose
   public Boolean active = Boolean.TRUE;
   @Expose
   public String address;
   @Expose
   public String channelId;
   @Expose
   public String language;
   @Expose
   public String name;
   /**
    * Both lists start empty rather than null. Each getter hands out the same list object, so
    * adding to it changes this request, while setOptions or setSubscrTypes replaces it outright,
    * null included.
    */
   @Expose
   public List<HCISubscrChannelOption>  options = new ArrayList<>();
   @Expose
   public List<HCISubscrType>  subscrTypes = new ArrayList<>();
   @Expose
   public HCISubscrChannelType type;
   @Expose
   public String userId;

   public Boolean getActive() {
      return this.active;
   }

   public String getAddress() {
      return this.address;
   }

   public String getChannelId() {
      return this.channelId;
   }

   public String getLanguage() {
      return this.language;
   }

   public String getName() {
      return this.name;
   }

   public List<HCISubscrChannelOption> getOptions() {
      return this.options;
   }

   public List<HCISubscrType> getSubscrTypes() {
      return this.subscrTypes;
   }

   public HCISubscrChannelType getType() {
      return this.type;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setActive(Boolean active) {
      this.active = active;
   }

   public void setAddress(String address) {
      this.address = address;
   }

   public void setChannelId(String channelId) {
      this.channelId = channelId;
   }

   public void setLanguage(String language) {
      this.language = language;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setOptions(List<HCISubscrChannelOption> options) {
      this.options = options;
   }

   public void setSubscrTypes(List<HCISubscrType> subscrTypes) {
      this.subscrTypes = subscrTypes;
   }

   public void setType(HCISubscrChannelType type) {
      this.type = type;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
