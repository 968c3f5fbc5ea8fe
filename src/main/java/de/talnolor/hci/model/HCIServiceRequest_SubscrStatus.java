/*
 * Gathers the state of one subscription for a request that extends HCIServiceRequest: its id, user
 * id, language and status, a list of HCISubscrChannel objects, and one part each of the
 * HCISubscrCon, HCISubscrIntvl, HCISubscrJourney, HCISubscrRSS, HCISubscrStatistics and
 * HCISubscrEventHistory types. All eleven fields are marked @Expose. Every getter and setter reads
 * or writes one field, with no checks and no copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SubscrStatus extends HCIServiceRequest {

   /**
    * This is the only field that starts as something other than null: an empty list, so a fresh
    * request can be filled through getChannels without a null check. setChannels swaps in the
    * caller's own list object, which may be null.
    */
   @Expose
   public List<HCISubscrChannel> channels = new ArrayList<>();
   @Expose
   public HCISubscrCon conSubscr;
   @Expose
   public HCISubscrEventHistory eventHistory;
   @Expose
   public HCISubscrIntvl intvlSubscr;
   @Expose
   public HCISubscrJourney jnySubscr;
   @Expose
   public String language;
   @Expose
   public HCISubscrRSS rssSubscr;
   @Expose
   public HCISubscrStatistics statSubscr;
   @Expose
   public HCISubscrStatus status;
   /**
    * A boxed Integer that starts null, so unboxing it without a check throws NullPointerException.
    */
   @Expose
   public Integer subscrId;
   @Expose
   public String userId;

   public List<HCISubscrChannel> getChannels() {
      return this.channels;
   }

   public HCISubscrCon getConSubscr() {
      return this.conSubscr;
   }

   public HCISubscrEventHistory getEventHistory() {
      return this.eventHistory;
   }

   public HCISubscrIntvl getIntvlSubscr() {
      return this.intvlSubscr;
   }

   public HCISubscrJourney getJnySubscr() {
      return this.jnySubscr;
   }

   public String getLanguage() {
      return this.language;
   }

   public HCISubscrRSS getRssSubscr() {
      return this.rssSubscr;
   }

   public HCISubscrStatistics getStatSubscr() {
      return this.statSubscr;
   }

   public HCISubscrStatus getStatus() {
      return this.status;
   }

   public Integer getSubscrId() {
      return this.subscrId;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setChannels(List<HCISubscrChannel> channels) {
      this.channels = channels;
   }

   public void setConSubscr(HCISubscrCon conSubscr) {
      this.conSubscr = conSubscr;
   }

   public void setEventHistory(HCISubscrEventHistory eventHistory) {
      this.eventHistory = eventHistory;
   }

   public void setIntvlSubscr(HCISubscrIntvl intvlSubscr) {
      this.intvlSubscr = intvlSubscr;
   }

   public void setJnySubscr(HCISubscrJourney jnySubscr) {
      this.jnySubscr = jnySubscr;
   }

   public void setLanguage(String language) {
      this.language = language;
   }

   public void setRssSubscr(HCISubscrRSS rssSubscr) {
      this.rssSubscr = rssSubscr;
   }

   public void setStatSubscr(HCISubscrStatistics statSubscr) {
      this.statSubscr = statSubscr;
   }

   public void setStatus(HCISubscrStatus status) {
      this.status = status;
   }

   public void setSubscrId(Integer subscrId) {
      this.subscrId = subscrId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
