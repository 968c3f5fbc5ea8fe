package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMatchJourney {

    /**
     * No default, so null until set.
     */
    @Expose
    public String matchId;
    /**
     * lSt, fSt, nPassSt, lPassSt, lPassStRT and stbStop are separate single-stop fields, each null
     * until set; none is derived from stopL here.
     */
    @Expose
    public HCIJourneyStop lSt;
    @Expose
    public HCIJourneyStop fSt;
    /**
     * Starts as an empty list so it can be iterated without a null check, unless null is stored
     * later. The same extension tag is on isFallbackOnRepPos, isRepLate, isPosRep,
     * isRepPosNotOnStopL, isDep and isDepGeo; keep the group aligned.
     */
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public List<Integer> cfgGrpIdL = new ArrayList<Integer>();
    @Expose
    public String ctxRecon;
    /**
     * Boxed Integer with no default: null when absent, and auto-unboxing it then throws
     * NullPointerException.
     */
    @Expose
    public Integer prvX;
    /**
     * Like prvX, null when absent; check before unboxing.
     */
    @Expose
    public Integer prodX;
    @Expose
    public HCIJourneyTransitStatus transit;
    @Expose
    public String addNames;
    @Expose
    public String durS;
    @Expose
    public HCIJourneyStop nPassSt;
    /**
     * Carries the same extension list as aTrnCmpSX; keep the two aligned.
     */
    @Expose
    @Extension({"DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCITrainComposition dTrnCmpSX;
    @Expose
    public HCIJourneyPath ani;
    /**
     * Empty by default, like the other list fields; the getter hands out this same instance.
     */
    @Expose
    public List<HCIJourneyDirection> dirL = new ArrayList<HCIJourneyDirection>();
    @Expose
    public List<Integer> extUrlL = new ArrayList<Integer>();
    /**
     * Defaults to 0, so after construction a 0 cannot be told apart from a value that was never
     * set.
     */
    @DefaultValue("0")
    @Expose
    public Integer procRT = 0;
    @Expose
    public List<HCIServiceDays> sDaysL = new ArrayList<HCIServiceDays>();
    @Expose
    public String trfDaysFld;
    @Expose
    public HCIPolylineGroup polyG;
    @Expose
    public HCIJourneyFreq freqRT;
    /**
     * Boxed Boolean defaulting to FALSE. If null is stored through the setter, the getter returns
     * null, and using it directly in a condition throws NullPointerException.
     */
    @DefaultValue("false")
    @Expose
    @Extension("SAM.3.0")
    public Boolean hasImpRem = Boolean.FALSE;
    /**
     * The only Boolean here that defaults to TRUE, so an unset value reads as true, not false.
     */
    @DefaultValue("true")
    @Expose
    public Boolean isRchbl = Boolean.TRUE;
    @Expose
    public String dirFlg;
    @DefaultValue("U")
    @Expose
    public HCIJourneySubscriptionState subscr = HCIJourneySubscriptionState.U;
    @DefaultValue("0")
    @Expose
    public Integer chgDurR = 0;
    @Expose
    public List<HCIJourneyRemark> remL = new ArrayList<HCIJourneyRemark>();
    /**
     * Shares the extension tag of cfgGrpIdL and defaults to FALSE like the other boxed flags.
     */
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isFallbackOnRepPos = Boolean.FALSE;
    @Expose
    public String dirTxt;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isRepLate = Boolean.FALSE;
    @DefaultValue("false")
    @Expose
    public Boolean isRedir = Boolean.FALSE;
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public String jid;
    @Expose
    public List<Integer> imgUrlL = new ArrayList<Integer>();
    @DefaultValue("false")
    @Expose
    public Boolean isBase = Boolean.FALSE;
    /**
     * date and trainStartDate are raw strings; no format is parsed or checked here.
     */
    @Expose
    public String date;
    @DefaultValue("0")
    @Expose
    public Integer mmr = 0;
    /**
     * himL and himMsgL are separate lists with different element types; filling one does not touch
     * the other.
     */
    @Expose
    public List<HCIJourneyHimMsg> himL = new ArrayList<HCIJourneyHimMsg>();
    @DefaultValue("0")
    @Expose
    public Integer proc = 0;
    @DefaultValue("false")
    @Expose
    public Boolean isWait = Boolean.FALSE;
    @Expose
    public String trainStartDate;
    /**
     * Empty by default; entries are whatever gets stored, with no ordering or uniqueness enforced
     * here.
     */
    @Expose
    public List<HCIHimMatchSection> matchSectL = new ArrayList<HCIHimMatchSection>();
    @Expose
    @Extension({"DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCITrainComposition aTrnCmpSX;
    /**
     * Shares its long extension list with chRatingSoll and approxDelay; edit all three together.
     */
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer chRatingRT = 0;
    /**
     * Defaults to 0 like dirGeo, mmr, proc and chgDurR, so an unset value also reads as 0.
     */
    @DefaultValue("0")
    @Expose
    public Integer dist = 0;
    /**
     * Element type is HCIJourney, not this class.
     */
    @Expose
    public List<HCIJourney> childJnyL = new ArrayList<HCIJourney>();
    @Expose
    public HCIJourneyStop lPassSt;
    @Expose
    public HCIJourneyStatus status;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isPosRep = Boolean.FALSE;
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer chRatingSoll = 0;
    @DefaultValue("0")
    @Expose
    public Integer dirGeo = 0;
    @DefaultValue("false")
    @Expose
    public Boolean isCncl = Boolean.FALSE;
    @Expose
    public HCIJourneyStop stbStop;
    /**
     * resLDrawStyleX and sumLDrawStyleX have no default and read as null when absent.
     */
    @Expose
    public Integer resLDrawStyleX;
    @Expose
    public Integer sumLDrawStyleX;
    @DefaultValue("false")
    @Expose
    public Boolean isPartActv = Boolean.FALSE;
    @DefaultValue("false")
    @Expose
    public Boolean isPartCncl = Boolean.FALSE;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isRepPosNotOnStopL = Boolean.FALSE;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isDep = Boolean.FALSE;
    @DefaultValue("false")
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    public Boolean isDepGeo = Boolean.FALSE;
    /**
     * Defaults to 0 and is stored separately from chgDurR; neither is computed from the other.
     */
    @DefaultValue("0")
    @Expose
    @Extension("SMARTRBL.ZAM.1.18")
    public Integer minChgDur = 0;
    @Expose
    public HCIJourneyFreq freq;
    @Expose
    public List<HCIJourneyProduct> prodL = new ArrayList<HCIJourneyProduct>();
    @DefaultValue("false")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Boolean approxDelay = Boolean.FALSE;
    /**
     * Empty by default; nothing here keeps it consistent with fSt, lSt or the pass-stop fields.
     */
    @Expose
    public List<HCIJourneyStop> stopL = new ArrayList<HCIJourneyStop>();
    @Expose
    public List<HCIUser> userL = new ArrayList<HCIUser>();
    @Expose
    public List<HCIHimMatchHimMessage> himMsgL = new ArrayList<HCIHimMatchHimMessage>();
    @Expose
    public HCIJourneyStop lPassStRT;
    @Expose
    public String lPosReport;
    @Expose
    public String trfDays;
    /**
     * No default; null means no coordinate was set.
     */
    @Expose
    public HCICoord pos;

    /**
     * Gets the value of the aTrnCmpSX property.
     *
     * @return possible object is
     * {@link HCITrainComposition }
     */
    public HCITrainComposition getATrnCmpSX() {
        // Returns the stored reference, not a copy.
        return aTrnCmpSX;
    }

    /**
     * Sets the value of the aTrnCmpSX property.
     *
     * @param aTrnCmpSX allowed object is
     *                  {@link HCITrainComposition }
     */
    public void setATrnCmpSX(HCITrainComposition aTrnCmpSX) {
        this.aTrnCmpSX = aTrnCmpSX;
    }


    /**
     * Gets the value of the addNames property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddNames() {
        return addNames;
    }

    /**
     * Sets the value of the addNames property.
     *
     * @param addNames allowed object is
     *                 {@link String }
     */
    public void setAddNames(String addNames) {
        this.addNames = addNames;
    }

    /**
     * Gets the value of the ani property.
     *
     * @return possible object is
     * {@link HCIJourneyPath }
     */
    public HCIJourneyPath getAni() {
        return ani;
    }

    /**
     * Sets the value of the ani property.
     *
     * @param ani allowed object is
     *            {@link HCIJourneyPath }
     */
    public void setAni(HCIJourneyPath ani) {
        this.ani = ani;
    }

    /**
     * Gets the value of the approxDelay property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getApproxDelay() {
        return approxDelay;
    }

    /**
     * Sets the value of the approxDelay property.
     *
     * @param approxDelay allowed object is
     *                    {@link Boolean }
     */
    public void setApproxDelay(Boolean approxDelay) {
        this.approxDelay = approxDelay;
    }

    /**
     * Gets the value of the cfgGrpIdL property.
     *
     * @return possible object is
     * {@link List <Integer> }
     */
    public List<Integer> getCfgGrpIdL() {
        // Returns the live list, not a copy; adding or removing through it changes this object.
        return cfgGrpIdL;
    }

    /**
     * Sets the value of the cfgGrpIdL property.
     *
     * @param cfgGrpIdL allowed object is
     *                  {@link List <Integer> }
     */
    public void setCfgGrpIdL(List<Integer> cfgGrpIdL) {
        // Stores the given list itself, so later changes by the caller show up here. Passing null
        // replaces the empty default with null.
        this.cfgGrpIdL = cfgGrpIdL;
    }

    /**
     * Gets the value of the chRatingRT property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getChRatingRT() {
        return chRatingRT;
    }

    /**
     * Sets the value of the chRatingRT property.
     *
     * @param chRatingRT allowed object is
     *                   {@link Integer }
     */
    public void setChRatingRT(Integer chRatingRT) {
        this.chRatingRT = chRatingRT;
    }

    /**
     * Gets the value of the chRatingSoll property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getChRatingSoll() {
        return chRatingSoll;
    }

    /**
     * Sets the value of the chRatingSoll property.
     *
     * @param chRatingSoll allowed object is
     *                     {@link Integer }
     */
    public void setChRatingSoll(Integer chRatingSoll) {
        this.chRatingSoll = chRatingSoll;
    }

    /**
     * Gets the value of the chgDurR property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getChgDurR() {
        return chgDurR;
    }

    /**
     * Sets the value of the chgDurR property.
     *
     * @param chgDurR allowed object is
     *                {@link Integer }
     */
    public void setChgDurR(Integer chgDurR) {
        this.chgDurR = chgDurR;
    }

    /**
     * Gets the value of the childJnyL property.
     *
     * @return possible object is
     * {@link List <HCIJourney> }
     */
    public List<HCIJourney> getChildJnyL() {
        // Live list, not a copy.
        return childJnyL;
    }

    /**
     * Sets the value of the childJnyL property.
     *
     * @param childJnyL allowed object is
     *                  {@link List <HCIJourney> }
     */
    public void setChildJnyL(List<HCIJourney> childJnyL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.childJnyL = childJnyL;
    }

    /**
     * Returns the raw field; null when unset.
     */
    public String getCtxRecon() {
        return ctxRecon;
    }

    /**
     * Sets the value of the ctxRecon property.
     *
     * @param ctxRecon allowed object is
     *                 {@link String }
     */
    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    /**
     * Gets the value of the dTrnCmpSX property.
     *
     * @return possible object is
     * {@link HCITrainComposition }
     */
    public HCITrainComposition getDTrnCmpSX() {
        return dTrnCmpSX;
    }

    /**
     * Sets the value of the dTrnCmpSX property.
     *
     * @param dTrnCmpSX allowed object is
     *                  {@link HCITrainComposition }
     */
    public void setDTrnCmpSX(HCITrainComposition dTrnCmpSX) {
        this.dTrnCmpSX = dTrnCmpSX;
    }

    /**
     * Returns the string as stored, with no parsing.
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param date allowed object is
     *             {@link String }
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Gets the value of the dirFlg property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDirFlg() {
        return dirFlg;
    }

    /**
     * Sets the value of the dirFlg property.
     *
     * @param dirFlg allowed object is
     *               {@link String }
     */
    public void setDirFlg(String dirFlg) {
        this.dirFlg = dirFlg;
    }

    /**
     * Gets the value of the dirGeo property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDirGeo() {
        return dirGeo;
    }

    /**
     * Sets the value of the dirGeo property.
     *
     * @param dirGeo allowed object is
     *               {@link Integer }
     */
    public void setDirGeo(Integer dirGeo) {
        this.dirGeo = dirGeo;
    }

    /**
     * Gets the value of the dirL property.
     *
     * @return possible object is
     * {@link List <HCIJourneyDirection> }
     */
    public List<HCIJourneyDirection> getDirL() {
        // Live list; changes through it affect this object.
        return dirL;
    }

    /**
     * Sets the value of the dirL property.
     *
     * @param dirL allowed object is
     *             {@link List <HCIJourneyDirection> }
     */
    public void setDirL(List<HCIJourneyDirection> dirL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.dirL = dirL;
    }

    /**
     * Gets the value of the dirTxt property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDirTxt() {
        return dirTxt;
    }

    /**
     * Sets the value of the dirTxt property.
     *
     * @param dirTxt allowed object is
     *               {@link String }
     */
    public void setDirTxt(String dirTxt) {
        this.dirTxt = dirTxt;
    }

    /**
     * Gets the value of the dist property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDist() {
        return dist;
    }

    /**
     * Sets the value of the dist property.
     *
     * @param dist allowed object is
     *             {@link Integer }
     */
    public void setDist(Integer dist) {
        this.dist = dist;
    }

    /**
     * Gets the value of the durS property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDurS() {
        return this.durS;
    }

    /**
     * Sets the value of the durS property.
     *
     * @param durS allowed object is
     *             {@link String }
     */
    public void setDurS(String durS) {
        this.durS = durS;
    }

    /**
     * Gets the value of the extUrlL property.
     *
     * @return possible object is
     * {@link List <Integer> }
     */
    public List<Integer> getExtUrlL() {
        // Live list, not a copy.
        return extUrlL;
    }

    /**
     * Sets the value of the extUrlL property.
     *
     * @param extUrlL allowed object is
     *                {@link List <Integer> }
     */
    public void setExtUrlL(List<Integer> extUrlL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.extUrlL = extUrlL;
    }

    /**
     * Gets the value of the fSt property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getFSt() {
        return fSt;
    }

    /**
     * Sets the value of the fSt property.
     *
     * @param fSt allowed object is
     *            {@link HCIJourneyStop }
     */
    public void setFSt(HCIJourneyStop fSt) {
        this.fSt = fSt;
    }

    /**
     * Gets the value of the freq property.
     *
     * @return possible object is
     * {@link HCIJourneyFreq }
     */
    public HCIJourneyFreq getFreq() {
        return freq;
    }

    /**
     * Sets the value of the freq property.
     *
     * @param freq allowed object is
     *             {@link HCIJourneyFreq }
     */
    public void setFreq(HCIJourneyFreq freq) {
        this.freq = freq;
    }

    /**
     * Gets the value of the freqRT property.
     *
     * @return possible object is
     * {@link HCIJourneyFreq }
     */
    public HCIJourneyFreq getFreqRT() {
        return freqRT;
    }

    /**
     * Sets the value of the freqRT property.
     *
     * @param freqRT allowed object is
     *               {@link HCIJourneyFreq }
     */
    public void setFreqRT(HCIJourneyFreq freqRT) {
        this.freqRT = freqRT;
    }

    /**
     * Gets the value of the hasImpRem property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getHasImpRem() {
        return hasImpRem;
    }

    /**
     * Sets the value of the hasImpRem property.
     *
     * @param hasImpRem allowed object is
     *                  {@link Boolean }
     */
    public void setHasImpRem(Boolean hasImpRem) {
        this.hasImpRem = hasImpRem;
    }

    /**
     * Gets the value of the himL property.
     *
     * @return possible object is
     * {@link List <HCIJourneyHimMsg> }
     */
    public List<HCIJourneyHimMsg> getHimL() {
        // Live list, separate from himMsgL.
        return himL;
    }

    /**
     * Sets the value of the himL property.
     *
     * @param himL allowed object is
     *             {@link List <HCIJourneyHimMsg> }
     */
    public void setHimL(List<HCIJourneyHimMsg> himL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.himL = himL;
    }

    /**
     * Gets the value of the himMsgL property.
     *
     * @return possible object is
     * {@link List <HCIHimMatchHimMessage> }
     */
    public List<HCIHimMatchHimMessage> getHimMsgL() {
        // Live list, separate from himL.
        return himMsgL;
    }

    /**
     * Sets the value of the himMsgL property.
     *
     * @param himMsgL allowed object is
     *                {@link List <HCIHimMatchHimMessage> }
     */
    public void setHimMsgL(List<HCIHimMatchHimMessage> himMsgL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.himMsgL = himMsgL;
    }

    /**
     * Gets the value of the imgUrlL property.
     *
     * @return possible object is
     * {@link List <Integer> }
     */
    public List<Integer> getImgUrlL() {
        // Live list, not a copy.
        return imgUrlL;
    }

    /**
     * Sets the value of the imgUrlL property.
     *
     * @param imgUrlL allowed object is
     *                {@link List <Integer> }
     */
    public void setImgUrlL(List<Integer> imgUrlL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.imgUrlL = imgUrlL;
    }

    /**
     * Gets the value of the isBase property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsBase() {
        return isBase;
    }

    /**
     * Sets the value of the isBase property.
     *
     * @param isBase allowed object is
     *               {@link Boolean }
     */
    public void setIsBase(Boolean isBase) {
        this.isBase = isBase;
    }

    /**
     * Gets the value of the isCncl property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsCncl() {
        // May return null if null was stored. Boolean.TRUE.equals(getIsCncl()) avoids an unboxing
        // NullPointerException.
        return isCncl;
    }

    /**
     * Sets the value of the isCncl property.
     *
     * @param isCncl allowed object is
     *               {@link Boolean }
     */
    public void setIsCncl(Boolean isCncl) {
        this.isCncl = isCncl;
    }

    /**
     * Gets the value of the isDep property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsDep() {
        return isDep;
    }

    /**
     * Sets the value of the isDep property.
     *
     * @param isDep allowed object is
     *              {@link Boolean }
     */
    public void setIsDep(Boolean isDep) {
        this.isDep = isDep;
    }

    /**
     * Gets the value of the isDepGeo property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsDepGeo() {
        return isDepGeo;
    }

    /**
     * Sets the value of the isDepGeo property.
     *
     * @param isDepGeo allowed object is
     *                 {@link Boolean }
     */
    public void setIsDepGeo(Boolean isDepGeo) {
        this.isDepGeo = isDepGeo;
    }

    /**
     * Gets the value of the isFallbackOnRepPos property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsFallbackOnRepPos() {
        return isFallbackOnRepPos;
    }

    /**
     * Sets the value of the isFallbackOnRepPos property.
     *
     * @param isFallbackOnRepPos allowed object is
     *                           {@link Boolean }
     */
    public void setIsFallbackOnRepPos(Boolean isFallbackOnRepPos) {
        this.isFallbackOnRepPos = isFallbackOnRepPos;
    }

    /**
     * Gets the value of the isPartActv property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsPartActv() {
        return isPartActv;
    }

    /**
     * Sets the value of the isPartActv property.
     *
     * @param isPartActv allowed object is
     *                   {@link Boolean }
     */
    public void setIsPartActv(Boolean isPartActv) {
        this.isPartActv = isPartActv;
    }

    /**
     * Gets the value of the isPartCncl property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsPartCncl() {
        return isPartCncl;
    }

    /**
     * Sets the value of the isPartCncl property.
     *
     * @param isPartCncl allowed object is
     *                   {@link Boolean }
     */
    public void setIsPartCncl(Boolean isPartCncl) {
        this.isPartCncl = isPartCncl;
    }

    /**
     * Gets the value of the isPosRep property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsPosRep() {
        return isPosRep;
    }

    /**
     * Sets the value of the isPosRep property.
     *
     * @param isPosRep allowed object is
     *                 {@link Boolean }
     */
    public void setIsPosRep(Boolean isPosRep) {
        this.isPosRep = isPosRep;
    }

    /**
     * Gets the value of the isRchbl property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsRchbl() {
        // Returns TRUE on an untouched object, unlike the other flag getters.
        return isRchbl;
    }

    /**
     * Sets the value of the isRchbl property.
     *
     * @param isRchbl allowed object is
     *                {@link Boolean }
     */
    public void setIsRchbl(Boolean isRchbl) {
        this.isRchbl = isRchbl;
    }

    /**
     * Gets the value of the isRedir property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsRedir() {
        return isRedir;
    }

    /**
     * Sets the value of the isRedir property.
     *
     * @param isRedir allowed object is
     *                {@link Boolean }
     */
    public void setIsRedir(Boolean isRedir) {
        this.isRedir = isRedir;
    }

    /**
     * Gets the value of the isRepLate property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsRepLate() {
        return isRepLate;
    }

    /**
     * Sets the value of the isRepLate property.
     *
     * @param isRepLate allowed object is
     *                  {@link Boolean }
     */
    public void setIsRepLate(Boolean isRepLate) {
        this.isRepLate = isRepLate;
    }

    /**
     * Gets the value of the isRepPosNotOnStopL property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsRepPosNotOnStopL() {
        return isRepPosNotOnStopL;
    }

    /**
     * Sets the value of the isRepPosNotOnStopL property.
     *
     * @param isRepPosNotOnStopL allowed object is
     *                           {@link Boolean }
     */
    public void setIsRepPosNotOnStopL(Boolean isRepPosNotOnStopL) {
        this.isRepPosNotOnStopL = isRepPosNotOnStopL;
    }

    /**
     * Gets the value of the isWait property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsWait() {
        return isWait;
    }

    /**
     * Sets the value of the isWait property.
     *
     * @param isWait allowed object is
     *               {@link Boolean }
     */
    public void setIsWait(Boolean isWait) {
        this.isWait = isWait;
    }

    /**
     * Gets the value of the jid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJid() {
        return jid;
    }

    /**
     * Sets the value of the jid property.
     *
     * @param jid allowed object is
     *            {@link String }
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Gets the value of the lPassSt property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getLPassSt() {
        return lPassSt;
    }

    /**
     * Sets the value of the lPassSt property.
     *
     * @param lPassSt allowed object is
     *                {@link HCIJourneyStop }
     */
    public void setLPassSt(HCIJourneyStop lPassSt) {
        this.lPassSt = lPassSt;
    }

    /**
     * Gets the value of the lPassStRT property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getLPassStRT() {
        return lPassStRT;
    }

    /**
     * Sets the value of the lPassStRT property.
     *
     * @param lPassStRT allowed object is
     *                  {@link HCIJourneyStop }
     */
    public void setLPassStRT(HCIJourneyStop lPassStRT) {
        this.lPassStRT = lPassStRT;
    }

    /**
     * Gets the value of the lPosReport property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLPosReport() {
        return lPosReport;
    }

    /**
     * Sets the value of the lPosReport property.
     *
     * @param lPosReport allowed object is
     *                   {@link String }
     */
    public void setLPosReport(String lPosReport) {
        this.lPosReport = lPosReport;
    }

    /**
     * Gets the value of the lSt property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getLSt() {
        return lSt;
    }

    /**
     * Sets the value of the lSt property.
     *
     * @param lSt allowed object is
     *            {@link HCIJourneyStop }
     */
    public void setLSt(HCIJourneyStop lSt) {
        this.lSt = lSt;
    }

    /**
     * Gets the value of the matchId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMatchId() {
        return matchId;
    }

    /**
     * Sets the value of the matchId property.
     *
     * @param matchId allowed object is
     *                {@link String }
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Gets the value of the matchSectL property.
     *
     * @return possible object is
     * {@link List <HCIHimMatchSection> }
     */
    public List<HCIHimMatchSection> getMatchSectL() {
        // Live list, not a copy.
        return matchSectL;
    }

    /**
     * Sets the value of the matchSectL property.
     *
     * @param matchSectL allowed object is
     *                   {@link List <HCIHimMatchSection> }
     */
    public void setMatchSectL(List<HCIHimMatchSection> matchSectL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.matchSectL = matchSectL;
    }

    /**
     * Gets the value of the minChgDur property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getMinChgDur() {
        return minChgDur;
    }

    /**
     * Sets the value of the minChgDur property.
     *
     * @param minChgDur allowed object is
     *                  {@link Integer }
     */
    public void setMinChgDur(Integer minChgDur) {
        this.minChgDur = minChgDur;
    }

    /**
     * Gets the value of the mmr property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getMmr() {
        return mmr;
    }

    /**
     * Sets the value of the mmr property.
     *
     * @param mmr allowed object is
     *            {@link Integer }
     */
    public void setMmr(Integer mmr) {
        this.mmr = mmr;
    }

    /**
     * Gets the value of the msgL property.
     *
     * @return possible object is
     * {@link List <HCIMessage> }
     */
    public List<HCIMessage> getMsgL() {
        // Live list, not a copy.
        return msgL;
    }

    /**
     * Sets the value of the msgL property.
     *
     * @param msgL allowed object is
     *             {@link List <HCIMessage> }
     */
    public void setMsgL(List<HCIMessage> msgL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.msgL = msgL;
    }

    /**
     * Gets the value of the nPassSt property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getNPassSt() {
        return nPassSt;
    }

    /**
     * Sets the value of the nPassSt property.
     *
     * @param nPassSt allowed object is
     *                {@link HCIJourneyStop }
     */
    public void setNPassSt(HCIJourneyStop nPassSt) {
        this.nPassSt = nPassSt;
    }

    /**
     * Gets the value of the polyG property.
     *
     * @return possible object is
     * {@link HCIPolylineGroup }
     */
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    /**
     * Sets the value of the polyG property.
     *
     * @param polyG allowed object is
     *              {@link HCIPolylineGroup }
     */
    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    /**
     * Gets the value of the pos property.
     *
     * @return possible object is
     * {@link HCICoord }
     */
    public HCICoord getPos() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     *
     * @param pos allowed object is
     *            {@link HCICoord }
     */
    public void setPos(HCICoord pos) {
        this.pos = pos;
    }

    /**
     * Gets the value of the proc property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getProc() {
        return proc;
    }

    /**
     * Sets the value of the proc property.
     *
     * @param proc allowed object is
     *             {@link Integer }
     */
    public void setProc(Integer proc) {
        this.proc = proc;
    }

    /**
     * Gets the value of the procRT property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getProcRT() {
        return procRT;
    }

    /**
     * Sets the value of the procRT property.
     *
     * @param procRT allowed object is
     *               {@link Integer }
     */
    public void setProcRT(Integer procRT) {
        this.procRT = procRT;
    }

    /**
     * Gets the value of the prodL property.
     *
     * @return possible object is
     * {@link List <HCIJourneyProduct> }
     */
    public List<HCIJourneyProduct> getProdL() {
        // Live list, not a copy.
        return prodL;
    }

    /**
     * Sets the value of the prodL property.
     *
     * @param prodL allowed object is
     *              {@link List <HCIJourneyProduct> }
     */
    public void setProdL(List<HCIJourneyProduct> prodL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.prodL = prodL;
    }

    /**
     * Gets the value of the prodX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getProdX() {
        return prodX;
    }

    /**
     * Sets the value of the prodX property.
     *
     * @param prodX allowed object is
     *              {@link Integer }
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    /**
     * Gets the value of the prvX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPrvX() {
        return prvX;
    }

    /**
     * Sets the value of the prvX property.
     *
     * @param prvX allowed object is
     *             {@link Integer }
     */
    public void setPrvX(Integer prvX) {
        this.prvX = prvX;
    }

    /**
     * Gets the value of the remL property.
     *
     * @return possible object is
     * {@link List <HCIJourneyRemark> }
     */
    public List<HCIJourneyRemark> getRemL() {
        // Live list, not a copy.
        return remL;
    }

    /**
     * Sets the value of the remL property.
     *
     * @param remL allowed object is
     *             {@link List <HCIJourneyRemark> }
     */
    public void setRemL(List<HCIJourneyRemark> remL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.remL = remL;
    }

    /**
     * Gets the value of the resLDrawStyleX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getResLDrawStyleX() {
        return resLDrawStyleX;
    }

    /**
     * Sets the value of the resLDrawStyleX property.
     *
     * @param resLDrawStyleX allowed object is
     *                       {@link Integer }
     */
    public void setResLDrawStyleX(Integer resLDrawStyleX) {
        this.resLDrawStyleX = resLDrawStyleX;
    }

    /**
     * Gets the value of the sDaysL property.
     *
     * @return possible object is
     * {@link List <HCIServiceDays> }
     */
    public List<HCIServiceDays> getSDaysL() {
        // Live list, not a copy.
        return sDaysL;
    }

    /**
     * Sets the value of the sDaysL property.
     *
     * @param sDaysL allowed object is
     *               {@link List <HCIServiceDays> }
     */
    public void setSDaysL(List<HCIServiceDays> sDaysL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.sDaysL = sDaysL;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     * {@link HCIJourneyStatus }
     */
    public HCIJourneyStatus getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param status allowed object is
     *               {@link HCIJourneyStatus }
     */
    public void setStatus(HCIJourneyStatus status) {
        this.status = status;
    }

    /**
     * Gets the value of the stbStop property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getStbStop() {
        return stbStop;
    }

    /**
     * Sets the value of the stbStop property.
     *
     * @param stbStop allowed object is
     *                {@link HCIJourneyStop }
     */
    public void setStbStop(HCIJourneyStop stbStop) {
        this.stbStop = stbStop;
    }

    /**
     * Gets the value of the stopL property.
     *
     * @return possible object is
     * {@link List <HCIJourneyStop> }
     */
    public List<HCIJourneyStop> getStopL() {
        // Live list; changes through it affect this object.
        return stopL;
    }

    /**
     * Sets the value of the stopL property.
     *
     * @param stopL allowed object is
     *              {@link List <HCIJourneyStop> }
     */
    public void setStopL(List<HCIJourneyStop> stopL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.stopL = stopL;
    }

    /**
     * Gets the value of the subscr property.
     *
     * @return possible object is
     * {@link HCIJourneySubscriptionState }
     */
    public HCIJourneySubscriptionState getSubscr() {
        // Returns U on a fresh object; null only if null was stored.
        return subscr;
    }

    /**
     * Sets the value of the subscr property.
     *
     * @param subscr allowed object is
     *               {@link HCIJourneySubscriptionState }
     */
    public void setSubscr(HCIJourneySubscriptionState subscr) {
        this.subscr = subscr;
    }

    /**
     * Gets the value of the sumLDrawStyleX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getSumLDrawStyleX() {
        return sumLDrawStyleX;
    }

    /**
     * Sets the value of the sumLDrawStyleX property.
     *
     * @param sumLDrawStyleX allowed object is
     *                       {@link Integer }
     */
    public void setSumLDrawStyleX(Integer sumLDrawStyleX) {
        this.sumLDrawStyleX = sumLDrawStyleX;
    }

    /**
     * Compact accessors for trainStartDate, with the same no-copy, no-check behaviour as the rest.
     */
    public String getTrainStartDate() { return this.trainStartDate; }

    public void setTrainStartDate(String trainStartDate) { this.trainStartDate = trainStartDate; }

    /**
     * Gets the value of the transit property.
     *
     * @return possible object is
     * {@link HCIJourneyTransitStatus }
     */
    public HCIJourneyTransitStatus getTransit() {
        return transit;
    }

    /**
     * Sets the value of the transit property.
     *
     * @param transit allowed object is
     *                {@link HCIJourneyTransitStatus }
     */
    public void setTransit(HCIJourneyTransitStatus transit) {
        this.transit = transit;
    }

    /**
     * Gets the value of the trfDays property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTrfDays() {
        return trfDays;
    }

    /**
     * Sets the value of the trfDays property.
     *
     * @param trfDays allowed object is
     *                {@link String }
     */
    public void setTrfDays(String trfDays) {
        this.trfDays = trfDays;
    }

    /**
     * Gets the value of the trfDaysFld property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTrfDaysFld() {
        return trfDaysFld;
    }

    /**
     * Sets the value of the trfDaysFld property.
     *
     * @param trfDaysFld allowed object is
     *                   {@link String }
     */
    public void setTrfDaysFld(String trfDaysFld) {
        this.trfDaysFld = trfDaysFld;
    }

    /**
     * Gets the value of the userL property.
     *
     * @return possible object is
     * {@link List <HCIUser> }
     */
    public List<HCIUser> getUserL() {
        // Live list, not a copy.
        return userL;
    }

    /**
     * Sets the value of the userL property.
     *
     * @param userL allowed object is
     *              {@link List <HCIUser> }
     */
    public void setUserL(List<HCIUser> userL) {
        // Keeps the caller's reference; null replaces the empty default.
        this.userL = userL;
    }

}
