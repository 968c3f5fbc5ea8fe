/*
 * Holds every attribute of one journey as public fields with matching getters and setters and no
 * other logic, so values pass through unchanged. Lists start empty. Integer and Boolean fields
 * with a @DefaultValue start at that same value, and all other fields start null. childJnyL holds
 * further HCIJourney objects, so one journey can carry a nested tree of journeys. Several fields
 * come in pairs, a plain one and one with an RT suffix, and these are stored independently:
 * setting one never changes the other. Three list fields sit after the accessors, and that
 * position has no effect on the class's behavior.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIJourney {

    @Expose
    @Extension({"DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCITrainComposition aTrnCmpSX;
    @Expose
    public HCIJourneyPath ani;
    @DefaultValue("false")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Boolean approxDelay = false;
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public List<Integer> cfgGrpIdL = new ArrayList<>();
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer chRatingRT = 0;
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer chRatingSoll = 0;
    @DefaultValue("0")
    @Expose
    public Integer chgDurR = 0;
    /**
     * Each child is a full HCIJourney with its own childJnyL, so code that walks the tree
     * recursively goes as deep as the data nests.
     */
    @Expose
    public List<HCIJourney> childJnyL = new ArrayList<>();
    /**
     * ctxRecon, date, dirFlg, dirTxt, durS, jid, lPosReport and trainStartDate are Strings with no
     * initializer, so each reads as null until a setter assigns it.
     */
    @Expose
    public String ctxRecon;
    @Expose
    @Extension({"DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCITrainComposition dTrnCmpSX;
    @Expose
    public String date;
    @Expose
    public String dirFlg;
    /**
     * dirGeo and dist start at 0 instead of null, so an unset value cannot be told apart from an
     * explicit 0.
     */
    @DefaultValue("0")
    @Expose
    public Integer dirGeo = 0;
    @Expose
    public String dirTxt;
    @DefaultValue("0")
    @Expose
    public Integer dist = 0;
    @Expose
    public String durS;
    @Expose
    public List<Integer> extUrlL = new ArrayList<>();
    /**
     * freq and freqRT share the type HCIJourneyFreq and are both null until set; reading one never
     * falls back to the other.
     */
    @Expose
    public HCIJourneyFreq freq;
    @Expose
    public HCIJourneyFreq freqRT;

    @Expose
    public String jid;
    /**
     * lPassSt and lPassStRT are separate HCIJourneyStop references, and stbStop below is a third
     * one, unrelated to any entry of stopL.
     */
    @Expose
    public HCIJourneyStop lPassSt;
    @Expose
    public HCIJourneyStop lPassStRT;
    @Expose
    public String lPosReport;
    @DefaultValue("0")
    @Expose
    @Extension("SMARTRBL.ZAM.1.18")
    public Integer minChgDur = 0;
    @DefaultValue("0")
    @Expose
    public Integer mmr = 0;
    @Expose
    public List<HCIMessage> msgL = new ArrayList<>();
    @Expose
    public HCIPolylineGroup polyG;
    @Expose
    public HCICoord pos;
    /**
     * proc and procRT both default to 0 and are kept apart like the other RT pairs.
     */
    @DefaultValue("0")
    @Expose
    public Integer proc = 0;
    @DefaultValue("0")
    @Expose
    public Integer procRT = 0;
    /**
     * prodL starts empty, while prodX, prvX, resLDrawStyleX and sumLDrawStyleX have no default and
     * stay null until set, so callers must check them before unboxing.
     */
    @Expose
    public List<HCIJourneyProduct> prodL = new ArrayList<>();
    @Expose
    public Integer prodX;
    @Expose
    public Integer prvX;
    @Expose
    public List<HCIJourneyRemark> remL = new ArrayList<>();
    @Expose
    public Integer resLDrawStyleX;
    @Expose
    public List<HCIServiceDays> sDaysL = new ArrayList<>();
    @Expose
    public HCIJourneyStatus status;
    @Expose
    public HCIJourneyStop stbStop;
    @Expose
    public List<HCIJourneyStop> stopL = new ArrayList<>();

    @DefaultValue("U")
    @Expose
    public HCIJourneySubscriptionState subscr = HCIJourneySubscriptionState.U;
    @Expose
    public Integer sumLDrawStyleX;
    @Expose
    public String trainStartDate;
    @Expose
    public HCIJourneyTransitStatus transit;
    @Expose
    public List<HCIUser> userL = new ArrayList<>();
    @DefaultValue("false")
    @Extension("SAM.3.0")
    @Expose
    public Boolean hasImpRem = false;
    @DefaultValue("false")
    @Expose
    public Boolean isBase = false;
    @DefaultValue("false")
    @Expose
    public Boolean isCncl = false;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isDep = false;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isDepGeo = false;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isFallbackOnRepPos = false;
    @DefaultValue("false")
    @Expose
    public Boolean isPartActv = false;
    @DefaultValue("false")
    @Expose
    public Boolean isPartCncl = false;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isPosRep = false;
    @DefaultValue("true")
    @Expose
    public Boolean isRchbl = true;
    @DefaultValue("false")
    @Expose
    public Boolean isRedir = false;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isRepLate = false;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isRepPosNotOnStopL = false;
    @DefaultValue("false")
    @Expose
    public Boolean isWait = false;

    /**
     * Getters return the stored reference itself, so adding to a returned list changes this
     * journey's list directly.
     */
    public HCITrainComposition getATrnCmpSX() {
        return aTrnCmpSX;
    }

    public HCIJourneyPath getAni() {
        return ani;
    }

    public Boolean getApproxDelay() {
        return approxDelay;
    }

    public List<Integer> getCfgGrpIdL() {
        return cfgGrpIdL;
    }

    public Integer getChRatingRT() {
        return chRatingRT;
    }

    public Integer getChRatingSoll() {
        return chRatingSoll;
    }

    public Integer getChgDurR() {
        return chgDurR;
    }

    public List<HCIJourney> getChildJnyL() {
        return childJnyL;
    }

    public String getCtxRecon() {
        return ctxRecon;
    }

    public HCITrainComposition getDTrnCmpSX() {
        return dTrnCmpSX;
    }

    public String getDate() {
        return date;
    }

    public String getDirFlg() {
        return dirFlg;
    }

    public Integer getDirGeo() {
        return dirGeo;
    }

    /**
     * dirL is declared at the end of the class, and Java lets a method use a field that appears
     * later in the source.
     */
    public List<HCIJourneyDirection> getDirL() {
        return dirL;
    }

    public String getDirTxt() {
        return dirTxt;
    }

    public Integer getDist() {
        return dist;
    }

    public String getDurS() {
        return durS;
    }

    public List<Integer> getExtUrlL() {
        return extUrlL;
    }

    public HCIJourneyFreq getFreq() {
        return freq;
    }

    public HCIJourneyFreq getFreqRT() {
        return freqRT;
    }

    public Boolean getHasImpRem() {
        return hasImpRem;
    }

    /**
     * himL and imgUrlL below are also declared after the accessors and, like dirL, start as empty
     * lists.
     */
    public List<HCIJourneyHimMsg> getHimL() {
        return himL;
    }

    public List<Integer> getImgUrlL() {
        return imgUrlL;
    }

    /**
     * Boolean getters return the wrapper object, so after a setter stores null, code such as if
     * (j.getIsCncl()) throws NullPointerException on unboxing.
     */
    public Boolean getIsBase() {
        return isBase;
    }

    public Boolean getIsCncl() {
        return isCncl;
    }

    public Boolean getIsDep() {
        return isDep;
    }

    public Boolean getIsDepGeo() {
        return isDepGeo;
    }

    public Boolean getIsFallbackOnRepPos() {
        return isFallbackOnRepPos;
    }

    public Boolean getIsPartActv() {
        return isPartActv;
    }

    public Boolean getIsPartCncl() {
        return isPartCncl;
    }

    public Boolean getIsPosRep() {
        return isPosRep;
    }

    /**
     * A fresh object returns Boolean.TRUE here, unlike every other is-getter, which returns false
     * until changed.
     */
    public Boolean getIsRchbl() {
        return isRchbl;
    }

    public Boolean getIsRedir() {
        return isRedir;
    }

    public Boolean getIsRepLate() {
        return isRepLate;
    }

    public Boolean getIsRepPosNotOnStopL() {
        return isRepPosNotOnStopL;
    }

    public Boolean getIsWait() {
        return isWait;
    }

    public String getJid() {
        return jid;
    }

    public HCIJourneyStop getLPassSt() {
        return lPassSt;
    }

    public HCIJourneyStop getLPassStRT() {
        return lPassStRT;
    }

    public String getLPosReport() {
        return lPosReport;
    }

    public Integer getMinChgDur() {
        return minChgDur;
    }

    public Integer getMmr() {
        return mmr;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public HCICoord getPos() {
        return pos;
    }

    public Integer getProc() {
        return proc;
    }

    public Integer getProcRT() {
        return procRT;
    }

    public List<HCIJourneyProduct> getProdL() {
        return prodL;
    }

    public Integer getProdX() {
        return prodX;
    }

    public Integer getPrvX() {
        return prvX;
    }

    public List<HCIJourneyRemark> getRemL() {
        return remL;
    }

    public Integer getResLDrawStyleX() {
        return resLDrawStyleX;
    }

    public List<HCIServiceDays> getSDaysL() {
        return sDaysL;
    }

    public HCIJourneyStatus getStatus() {
        return status;
    }

    public HCIJourneyStop getStbStop() {
        return stbStop;
    }

    public List<HCIJourneyStop> getStopL() {
        return stopL;
    }

    public HCIJourneySubscriptionState getSubscr() {
        return subscr;
    }

    public Integer getSumLDrawStyleX() {
        return sumLDrawStyleX;
    }

    public String getTrainStartDate() {
        return trainStartDate;
    }

    public HCIJourneyTransitStatus getTransit() {
        return transit;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    /**
     * Setters assign the argument with no check or copy, so null overwrites a default, and a
     * passed list stays shared with the caller.
     */
    public void setATrnCmpSX(HCITrainComposition value) {
        this.aTrnCmpSX = value;
    }

    public void setAni(HCIJourneyPath value) {
        this.ani = value;
    }

    public void setApproxDelay(Boolean value) {
        this.approxDelay = value;
    }

    /**
     * After setCfgGrpIdL(list), later changes the caller makes to list show up through
     * getCfgGrpIdL, because only the reference is stored.
     */
    public void setCfgGrpIdL(List<Integer> value) {
        this.cfgGrpIdL = value;
    }

    public void setChRatingRT(Integer value) {
        this.chRatingRT = value;
    }

    public void setChRatingSoll(Integer value) {
        this.chRatingSoll = value;
    }

    public void setChgDurR(Integer value) {
        this.chgDurR = value;
    }

    /**
     * Passing null leaves childJnyL null, so a tree walker that loops over getChildJnyL without a
     * check throws NullPointerException at that node.
     */
    public void setChildJnyL(List<HCIJourney> value) {
        this.childJnyL = value;
    }

    public void setCtxRecon(String value) {
        this.ctxRecon = value;
    }

    public void setDTrnCmpSX(HCITrainComposition value) {
        this.dTrnCmpSX = value;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public void setDirFlg(String value) {
        this.dirFlg = value;
    }

    public void setDirGeo(Integer value) {
        this.dirGeo = value;
    }

    /**
     * setDirL writes the field declared after the accessors, just as getDirL reads it.
     */
    public void setDirL(List<HCIJourneyDirection> value) {
        this.dirL = value;
    }

    public void setDirTxt(String value) {
        this.dirTxt = value;
    }

    public void setDist(Integer value) {
        this.dist = value;
    }

    public void setDurS(String value) {
        this.durS = value;
    }

    public void setExtUrlL(List<Integer> value) {
        this.extUrlL = value;
    }

    public void setFreq(HCIJourneyFreq value) {
        this.freq = value;
    }

    public void setFreqRT(HCIJourneyFreq value) {
        this.freqRT = value;
    }

    public void setHasImpRem(Boolean value) {
        this.hasImpRem = value;
    }

    /**
     * setHimL and setImgUrlL replace the empty lists created by the trailing field initializers.
     */
    public void setHimL(List<HCIJourneyHimMsg> value) {
        this.himL = value;
    }

    public void setImgUrlL(List<Integer> value) {
        this.imgUrlL = value;
    }

    public void setIsBase(Boolean value) {
        this.isBase = value;
    }

    public void setIsCncl(Boolean value) {
        this.isCncl = value;
    }

    public void setIsDep(Boolean value) {
        this.isDep = value;
    }

    public void setIsDepGeo(Boolean value) {
        this.isDepGeo = value;
    }

    public void setIsFallbackOnRepPos(Boolean value) {
        this.isFallbackOnRepPos = value;
    }

    public void setIsPartActv(Boolean value) {
        this.isPartActv = value;
    }

    public void setIsPartCncl(Boolean value) {
        this.isPartCncl = value;
    }

    public void setIsPosRep(Boolean value) {
        this.isPosRep = value;
    }

    /**
     * Passing null or false replaces the true default, and nothing restores it afterwards.
     */
    public void setIsRchbl(Boolean value) {
        this.isRchbl = value;
    }

    public void setIsRedir(Boolean value) {
        this.isRedir = value;
    }

    public void setIsRepLate(Boolean value) {
        this.isRepLate = value;
    }

    public void setIsRepPosNotOnStopL(Boolean value) {
        this.isRepPosNotOnStopL = value;
    }

    public void setIsWait(Boolean value) {
        this.isWait = value;
    }

    public void setJid(String value) {
        this.jid = value;
    }

    public void setLPassSt(HCIJourneyStop value) {
        this.lPassSt = value;
    }

    public void setLPassStRT(HCIJourneyStop value) {
        this.lPassStRT = value;
    }

    public void setLPosReport(String value) {
        this.lPosReport = value;
    }

    public void setMinChgDur(Integer value) {
        this.minChgDur = value;
    }

    public void setMmr(Integer value) {
        this.mmr = value;
    }

    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
    }

    public void setPolyG(HCIPolylineGroup value) {
        this.polyG = value;
    }

    public void setPos(HCICoord value) {
        this.pos = value;
    }

    public void setProc(Integer value) {
        this.proc = value;
    }

    public void setProcRT(Integer value) {
        this.procRT = value;
    }

    public void setProdL(List<HCIJourneyProduct> value) {
        this.prodL = value;
    }

    public void setProdX(Integer value) {
        this.prodX = value;
    }

    public void setPrvX(Integer value) {
        this.prvX = value;
    }

    public void setRemL(List<HCIJourneyRemark> value) {
        this.remL = value;
    }

    public void setResLDrawStyleX(Integer value) {
        this.resLDrawStyleX = value;
    }

    public void setSDaysL(List<HCIServiceDays> value) {
        this.sDaysL = value;
    }

    public void setStatus(HCIJourneyStatus value) {
        this.status = value;
    }

    public void setStbStop(HCIJourneyStop value) {
        this.stbStop = value;
    }

    public void setStopL(List<HCIJourneyStop> value) {
        this.stopL = value;
    }

    /**
     * Replacing subscr with null removes the U default that every new journey starts with.
     */
    public void setSubscr(HCIJourneySubscriptionState value) {
        this.subscr = value;
    }

    public void setSumLDrawStyleX(Integer value) {
        this.sumLDrawStyleX = value;
    }

    public void setTrainStartDate(String value) {
        this.trainStartDate = value;
    }

    public void setTransit(HCIJourneyTransitStatus value) {
        this.transit = value;
    }

    /**
     * userL starts empty, so getUserL returns null only after this setter has stored null.
     */
    public void setUserL(List<HCIUser> value) {
        this.userL = value;
    }

    /**
     * Field initializers still run when the object is constructed, in source order, and since none
     * of them reads another field, their placement here changes nothing.
     */
    @Expose
    public List<HCIJourneyDirection> dirL = new ArrayList<>();

    @Expose
    public List<HCIJourneyHimMsg> himL = new ArrayList<>();

    @Expose
    public List<Integer> imgUrlL = new ArrayList<>();

}
