/*
 * Holds the parameters of a request extending HCIServiceRequest: strings, the HCILocation fields
 * stbLoc and dirLoc, journey and location filter lists, counts, flags and four enum modes. Every
 * field is marked @Expose. Every Integer, Boolean and enum field starts at the value its
 * @DefaultValue text spells out, while the strings and locations start null. Accessors read and
 * write single fields with no checks or copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_WellaLin extends HCIServiceRequest {

   /**
    * aTimeS, dTimeS, date, dateB and dateE are plain strings; nothing here parses or checks their
    * content, so any text a setter gets is kept unchanged.
    */
   @Expose
   public String aTimeS;
   @Expose
   public String dTimeS;
   @Expose
   public String date;
   @Expose
   public String dateB;
   @Expose
   public String dateE;
   @Expose
   public HCILocation dirLoc;
   @DefaultValue("0")
   @Expose
   public Integer dur = 0;
   /**
    * Because the field is named like a getter, its bean accessors become getGetJnySameTime and
    * setGetJnySameTime, and the same doubling applies to the two train composition flags below.
    */
   @DefaultValue("true")
   @Expose
   public Boolean getJnySameTime = Boolean.TRUE;
   @DefaultValue("false")
   @Expose
   public Boolean getSimpleTrainComposition = Boolean.FALSE;
   @DefaultValue("false")
   @Expose
   public Boolean getTrainComposition = Boolean.FALSE;
   @DefaultValue("NONE")
   @Expose
   public HCIWellaLinGroupMode grpMode = HCIWellaLinGroupMode.NONE;
   @Expose
   public String jid;
   /**
    * Both filter lists start empty, not null. Their getters hand out the live list, so adding
    * filters through them changes this request directly.
    */
   @Expose
   public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
   @Expose
   public List<HCILocationFilter> locFltrL = new ArrayList<>();
   @DefaultValue("50")
   @Expose
   public Integer maxJny = 50;
   /**
    * Starts at -1, and pslMaxStops below uses the same -1 start and annotation text.
    */
   @DefaultValue("-1")
   @Expose
   public Integer minDur = -1;
   /**
    * Initialized from the primitive false by autoboxing, which yields the same Boolean.FALSE
    * object the other flags use.
    */
   @DefaultValue("false")
   @Expose
   public Boolean per = false;
   @DefaultValue("-1")
   @Expose
   public Integer pslMaxStops = -1;
   @DefaultValue("OFF")
   @Expose
   public HCIPasslistMode pslMode = HCIPasslistMode.OFF;
   @Expose
   public String qrCode;
   @DefaultValue("PT")
   @Expose
   public HCIWellaLinSortType sort = HCIWellaLinSortType.PT;
   @Expose
   public HCILocation stbLoc;
   @Expose
   public String time;
   @DefaultValue("DEP")
   @Expose
   public HCIWellaLinType type = HCIWellaLinType.DEP;

   /**
    * Because the field is aTimeS, the accessors are getATimeS and setATimeS with a capital A, and
    * dTimeS follows the same pattern.
    */
   public String getATimeS() {
      return this.aTimeS;
   }

   public String getDTimeS() {
      return this.dTimeS;
   }

   public String getDate() {
      return this.date;
   }

   public String getDateB() {
      return this.dateB;
   }

   public String getDateE() {
      return this.dateE;
   }

   public HCILocation getDirLoc() {
      return this.dirLoc;
   }

   public Integer getDur() {
      return this.dur;
   }

   public Boolean getGetJnySameTime() {
      return this.getJnySameTime;
   }

   public Boolean getGetSimpleTrainComposition() {
      return this.getSimpleTrainComposition;
   }

   public Boolean getGetTrainComposition() {
      return this.getTrainComposition;
   }

   public HCIWellaLinGroupMode getGrpMode() {
      return this.grpMode;
   }

   public String getJid() {
      return this.jid;
   }

   /**
    * Returns the list object itself, not a copy, so it is null after setJnyFltrL(null).
    */
   public List<HCIJourneyFilter> getJnyFltrL() {
      return this.jnyFltrL;
   }

   public List<HCILocationFilter> getLocFltrL() {
      return this.locFltrL;
   }

   public Integer getMaxJny() {
      return this.maxJny;
   }

   public Integer getMinDur() {
      return this.minDur;
   }

   public Boolean getPer() {
      return this.per;
   }

   public Integer getPslMaxStops() {
      return this.pslMaxStops;
   }

   public HCIPasslistMode getPslMode() {
      return this.pslMode;
   }

   public String getQrCode() {
      return this.qrCode;
   }

   public HCIWellaLinSortType getSort() {
      return this.sort;
   }

   public HCILocation getStbLoc() {
      return this.stbLoc;
   }

   public String getTime() {
      return this.time;
   }

   public HCIWellaLinType getType() {
      return this.type;
   }

   public void setATimeS(String aTimeS) {
      this.aTimeS = aTimeS;
   }

   public void setDTimeS(String dTimeS) {
      this.dTimeS = dTimeS;
   }

   public void setDate(String date) {
      this.date = date;
   }

   public void setDateB(String dateB) {
      this.dateB = dateB;
   }

   public void setDateE(String dateE) {
      this.dateE = dateE;
   }

   public void setDirLoc(HCILocation dirLoc) {
      this.dirLoc = dirLoc;
   }

   public void setDur(Integer dur) {
      this.dur = dur;
   }

   public void setGetJnySameTime(Boolean getJnySameTime) {
      this.getJnySameTime = getJnySameTime;
   }

   public void setGetSimpleTrainComposition(Boolean getSimpleTrainComposition) {
      this.getSimpleTrainComposition = getSimpleTrainComposition;
   }

   public void setGetTrainComposition(Boolean getTrainComposition) {
      this.getTrainComposition = getTrainComposition;
   }

   public void setGrpMode(HCIWellaLinGroupMode grpMode) {
      this.grpMode = grpMode;
   }

   public void setJid(String jid) {
      this.jid = jid;
   }

   /**
    * Replaces the list reference outright, so the previous list, including any filters added
    * through the getter, is dropped.
    */
   public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
      this.jnyFltrL = jnyFltrL;
   }

   public void setLocFltrL(List<HCILocationFilter> locFltrL) {
      this.locFltrL = locFltrL;
   }

   public void setMaxJny(Integer maxJny) {
      this.maxJny = maxJny;
   }

   public void setMinDur(Integer minDur) {
      this.minDur = minDur;
   }

   public void setPer(Boolean per) {
      this.per = per;
   }

   public void setPslMaxStops(Integer pslMaxStops) {
      this.pslMaxStops = pslMaxStops;
   }

   public void setPslMode(HCIPasslistMode pslMode) {
      this.pslMode = pslMode;
   }

   public void setQrCode(String qrCode) {
      this.qrCode = qrCode;
   }

   public void setSort(HCIWellaLinSortType sort) {
      this.sort = sort;
   }

   public void setStbLoc(HCILocation stbLoc) {
      this.stbLoc = stbLoc;
   }

   public void setTime(String time) {
      this.time = time;
   }

   public void setType(HCIWellaLinType type) {
      this.type = type;
   }
}
