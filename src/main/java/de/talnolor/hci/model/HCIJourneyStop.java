/*
 * A mutable data object made of public fields marked with Expose, each with a plain getter and
 * setter that only read or write that field. Most fields come in pairs prefixed a and d with
 * matching types, and several hold other model types such as HCIPlatform, HCIJourneyStatistics,
 * HCITrainComposition and HCILocation. Nothing is computed or validated here, so callers may use
 * the fields or the accessors interchangeably. Where a field has a default, its initializer and
 * its DefaultValue annotation carry the same value.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIJourneyStop {

	/**
	 * Every a-prefixed field has a d-prefixed counterpart of the same type; the only names that
	 * differ are aOutR and aOutS, which pair with dInR and dInS.
	 */
	@Expose
	public String aDirFlg;
	/**
	 * The initializer 0 and the annotation value "0" state the same default, so change both
	 * together.
	 */
	@DefaultValue("0")
	@Expose
	public Integer aDirGeo = 0;
	@Expose
	public String aDirTxt;
	@DefaultValue("false")
	@Expose
	public Boolean aCaS = false;
	@DefaultValue("false")
	@Expose
	public Boolean aCncl = false;
	@DefaultValue("false")
	@Expose
	public Boolean aHide = false;
	/**
	 * Carries the same Extension list as dIconRX; keep the two lists in step.
	 */
	@Expose
	@Extension({"ZVV.1","ZVV.2","DB.R18.06.b","DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
	public Integer aIconRX;
	/**
	 * Has no initializer, so it stays null until set, unlike the defaulted Integer fields.
	 */
	@Expose
	public Integer aLocX;
	/**
	 * Unlike aOutS, this has no default; unboxing it while it is null, for example in if
	 * (stop.getAOutR()), throws NullPointerException.
	 */
	@Expose
	public Boolean aOutR;
	/**
	 * One of only two Boolean fields that default to true, the other being dInS; every other
	 * defaulted Boolean starts false.
	 */
	@DefaultValue("true")
	@Expose
	public Boolean aOutS = true;
	@DefaultValue("false")
	@Expose
	public Boolean aPlatfCh = false;
	@Expose
	public HCIPlatform aPltfR;
	@Expose
	public HCIPlatform aPltfS;
	@Expose
	public Integer aProdX;
	@Expose
	public HCIJourneyProgType aProgType;
	@Expose
	public HCIJourneyStatistics aStat;
	@DefaultValue("0")
	@Expose
	public Integer aTZOffset = 0;
	/**
	 * Time values are kept as given strings; nothing in this class parses or compares them.
	 */
	@Expose
	public String aTimeR;
	@Expose
	public String aTimeS;
	@DefaultValue("false")
	@Expose
	public Boolean aTimeSCh = false;
	@Expose
	public HCITrainComposition aTrnCmpSX;
	/**
	 * Has no a or d counterpart and defaults to false.
	 */
	@DefaultValue("false")
	@Expose
	public Boolean border = false;
	@DefaultValue("false")
	@Expose
	public Boolean dCaS = false;
	@DefaultValue("false")
	@Expose
	public Boolean dCncl = false;
	@Expose
	public String dDirFlg;
	@DefaultValue("0")
	@Expose
	public Integer dDirGeo = 0;
	@Expose
	public String dDirTxt;
	@DefaultValue("false")
	@Expose
	public Boolean dHide = false;
	@Expose
	@Extension({"ZVV.1","ZVV.2","DB.R18.06.b","DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
	public Integer dIconRX;
	@Expose
	public Boolean dInR;
	/**
	 * Defaults to true, mirroring aOutS on the other side of the pair.
	 */
	@DefaultValue("true")
	@Expose
	public Boolean dInS = true;
	@Expose
	public Integer dLocX;
	@DefaultValue("false")
	@Expose
	public Boolean dPlatfCh = false;
	@Expose
	public HCIPlatform dPltfR;
	@Expose
	public HCIPlatform dPltfS;
	@Expose
	public Integer dProdX;
	@Expose
	public HCIJourneyProgType dProgType;
	@Expose
	public HCIJourneyStatistics dStat;
	@DefaultValue("0")
	@Expose
	public Integer dTZOffset = 0;
	@Expose
	public String dTimeR;
	@Expose
	public String dTimeS;
	@DefaultValue("false")
	@Expose
	public Boolean dTimeSCh = false;
	@Expose
	public HCITrainComposition dTrnCmpSX;
	/**
	 * Nullable Integer with no default, so code that needs an int must check for null first.
	 */
	@Expose
	public Integer idx;
	@DefaultValue("false")
	@Expose
	public Boolean isAdd = false;
	@DefaultValue("false")
	@Expose
	public Boolean isImp = false;
	/**
	 * Separate from aLocX and dLocX; all three are independent nullable Integers.
	 */
	@Expose
	public Integer locX;
	@Expose
	public HCILocation mcp;
	/**
	 * Starts as an empty list, so getMsgL does not return null unless setMsgL(null) was called.
	 */
	@Expose
	public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
	@Expose
	public HCIJourneyStopType type;

	/**
	 * Getters return the field as stored; a Boolean field without a default can come back null.
	 */
	public Boolean getACaS() {
		return aCaS;
	}

	public Boolean getACncl() {
		return aCncl;
	}

	public String getADirFlg() {
		return aDirFlg;
	}

	public Integer getADirGeo() {
		return aDirGeo;
	}

	public String getADirTxt() {
		return aDirTxt;
	}

	public Boolean getAHide() {
		return aHide;
	}

	public Integer getAIconRX() {
		return aIconRX;
	}

	public Integer getALocX() {
		return aLocX;
	}

	public Boolean getAOutR() {
		return aOutR;
	}

	public Boolean getAOutS() {
		return aOutS;
	}

	public Boolean getAPlatfCh() {
		return aPlatfCh;
	}

	public HCIPlatform getAPltfR() {
		return aPltfR;
	}

	public HCIPlatform getAPltfS() {
		return aPltfS;
	}

	public Integer getAProdX() {
		return aProdX;
	}

	public HCIJourneyProgType getAProgType() {
		return aProgType;
	}

	public HCIJourneyStatistics getAStat() {
		return aStat;
	}

	public Integer getATZOffset() {
		return aTZOffset;
	}

	public String getATimeR() {
		return aTimeR;
	}

	public String getATimeS() {
		return aTimeS;
	}

	public Boolean getATimeSCh() {
		return aTimeSCh;
	}

	public HCITrainComposition getATrnCmpSX() {
		return aTrnCmpSX;
	}

	public Boolean getBorder() {
		return border;
	}

	public Boolean getDCaS() {
		return dCaS;
	}

	public Boolean getDCncl() {
		return dCncl;
	}

	public String getDDirFlg() {
		return dDirFlg;
	}

	public Integer getDDirGeo() {
		return dDirGeo;
	}

	public String getDDirTxt() {
		return dDirTxt;
	}

	public Boolean getDHide() {
		return dHide;
	}

	public Integer getDIconRX() {
		return dIconRX;
	}

	public Boolean getDInR() {
		return dInR;
	}

	public Boolean getDInS() {
		return dInS;
	}

	public Integer getDLocX() {
		return dLocX;
	}

	public Boolean getDPlatfCh() {
		return dPlatfCh;
	}

	public HCIPlatform getDPltfR() {
		return dPltfR;
	}

	public HCIPlatform getDPltfS() {
		return dPltfS;
	}

	public Integer getDProdX() {
		return dProdX;
	}

	public HCIJourneyProgType getDProgType() {
		return dProgType;
	}

	public HCIJourneyStatistics getDStat() {
		return dStat;
	}

	public Integer getDTZOffset() {
		return dTZOffset;
	}

	public String getDTimeR() {
		return dTimeR;
	}

	public String getDTimeS() {
		return dTimeS;
	}

	public Boolean getDTimeSCh() {
		return dTimeSCh;
	}

	public HCITrainComposition getDTrnCmpSX() {
		return dTrnCmpSX;
	}

	public Integer getIdx() {
		return idx;
	}

	public Boolean getIsAdd() {
		return isAdd;
	}

	public Boolean getIsImp() {
		return isImp;
	}

	public Integer getLocX() {
		return locX;
	}

	public HCILocation getMcp() {
		return mcp;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this object's messages.
	 */
	public List<HCIMessage> getMsgL() {
		return msgL;
	}

	public HCIJourneyStopType getType() {
		return type;
	}

	/**
	 * Setters accept null and overwrite any default, so a field set to null no longer reports its
	 * initial value.
	 */
	public void setACaS(Boolean aCaS) {
		this.aCaS = aCaS;
	}

	public void setACncl(Boolean aCncl) {
		this.aCncl = aCncl;
	}

	public void setADirFlg(String aDirFlg) {
		this.aDirFlg = aDirFlg;
	}

	public void setADirGeo(Integer aDirGeo) {
		this.aDirGeo = aDirGeo;
	}

	public void setADirTxt(String aDirTxt) {
		this.aDirTxt = aDirTxt;
	}

	public void setAHide(Boolean aHide) {
		this.aHide = aHide;
	}

	public void setAIconRX(Integer aIconRX) {
		this.aIconRX = aIconRX;
	}

	public void setALocX(Integer aLocX) {
		this.aLocX = aLocX;
	}

	public void setAOutR(Boolean aOutR) {
		this.aOutR = aOutR;
	}

	public void setAOutS(Boolean aOutS) {
		this.aOutS = aOutS;
	}

	public void setAPlatfCh(Boolean aPlatfCh) {
		this.aPlatfCh = aPlatfCh;
	}

	public void setAPltfR(HCIPlatform aPltfR) {
		this.aPltfR = aPltfR;
	}

	public void setAPltfS(HCIPlatform aPltfS) {
		this.aPltfS = aPltfS;
	}

	public void setAProdX(Integer aProdX) {
		this.aProdX = aProdX;
	}

	public void setAProgType(HCIJourneyProgType aProgType) {
		this.aProgType = aProgType;
	}

	public void setAStat(HCIJourneyStatistics aStat) {
		this.aStat = aStat;
	}

	public void setATZOffset(Integer aTZOffset) {
		this.aTZOffset = aTZOffset;
	}

	public void setATimeR(String aTimeR) {
		this.aTimeR = aTimeR;
	}

	public void setATimeS(String aTimeS) {
		this.aTimeS = aTimeS;
	}

	public void setATimeSCh(Boolean aTimeSCh) {
		this.aTimeSCh = aTimeSCh;
	}

	public void setATrnCmpSX(HCITrainComposition aTrnCmpSX) {
		this.aTrnCmpSX = aTrnCmpSX;
	}

	public void setBorder(Boolean border) {
		this.border = border;
	}

	public void setDCaS(Boolean dCaS) {
		this.dCaS = dCaS;
	}

	public void setDCncl(Boolean dCncl) {
		this.dCncl = dCncl;
	}

	public void setDDirFlg(String dDirFlg) {
		this.dDirFlg = dDirFlg;
	}

	public void setDDirGeo(Integer dDirGeo) {
		this.dDirGeo = dDirGeo;
	}

	public void setDDirTxt(String dDirTxt) {
		this.dDirTxt = dDirTxt;
	}

	public void setDHide(Boolean dHide) {
		this.dHide = dHide;
	}

	public void setDIconRX(Integer dIconRX) {
		this.dIconRX = dIconRX;
	}

	public void setDInR(Boolean dInR) {
		this.dInR = dInR;
	}

	public void setDInS(Boolean dInS) {
		this.dInS = dInS;
	}

	public void setDLocX(Integer dLocX) {
		this.dLocX = dLocX;
	}

	public void setDPlatfCh(Boolean dPlatfCh) {
		this.dPlatfCh = dPlatfCh;
	}

	public void setDPltfR(HCIPlatform dPltfR) {
		this.dPltfR = dPltfR;
	}

	public void setDPltfS(HCIPlatform dPltfS) {
		this.dPltfS = dPltfS;
	}

	public void setDProdX(Integer dProdX) {
		this.dProdX = dProdX;
	}

	public void setDProgType(HCIJourneyProgType dProgType) {
		this.dProgType = dProgType;
	}

	public void setDStat(HCIJourneyStatistics dStat) {
		this.dStat = dStat;
	}

	public void setDTZOffset(Integer dTZOffset) {
		this.dTZOffset = dTZOffset;
	}

	public void setDTimeR(String dTimeR) {
		this.dTimeR = dTimeR;
	}

	public void setDTimeS(String dTimeS) {
		this.dTimeS = dTimeS;
	}

	public void setDTimeSCh(Boolean dTimeSCh) {
		this.dTimeSCh = dTimeSCh;
	}

	public void setDTrnCmpSX(HCITrainComposition dTrnCmpSX) {
		this.dTrnCmpSX = dTrnCmpSX;
	}

	public void setIdx(Integer idx) {
		this.idx = idx;
	}

	public void setIsAdd(Boolean isAdd) {
		this.isAdd = isAdd;
	}

	public void setIsImp(Boolean isImp) {
		this.isImp = isImp;
	}

	public void setLocX(Integer locX) {
		this.locX = locX;
	}

	public void setMcp(HCILocation mcp) {
		this.mcp = mcp;
	}

	/**
	 * Stores the caller's list reference; later changes to that list show up here, and passing
	 * null makes getMsgL return null.
	 */
	public void setMsgL(List<HCIMessage> msgL) {
		this.msgL = msgL;
	}

	public void setType(HCIJourneyStopType type) {
		this.type = type;
	}

}
