/*
 * Describes one fare as a flat set of public fields with matching getters and setters: texts,
 * flags, a price, external content, messages and tickets, plus several integer fields whose names
 * end in X. Each Boolean starts false and agrees with its DefaultValue text, the two lists start
 * empty, and every other field starts null. Three fields also carry an Extension annotation
 * listing the same seventeen labels. The accessors neither validate nor copy, so a setter may
 * store null and a getter hands back the stored object itself.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCITariffFare {

	@Expose
	public String addData;

	@Expose
	public String addHint;

	@Expose
	public String bookStatus;

	@Expose
	public String buttonText;

	/**
	 * Like every Boolean here, this is initialized to false, so getCirca returns false rather than
	 * null until it is set. The DefaultValue text repeats that value and should stay in step with
	 * it.
	 */
	@Expose
	@DefaultValue("false")
	public Boolean circa = false;

	@Expose
	public String desc;

	@Expose
	public String descOverv;

	@Expose
	public String dtl;

	@Expose
	public HCIExternalContent extCont;

	/**
	 * fSecRefX and fStopRefX pair with tSecRefX and tStopRefX further down. All four are nullable
	 * Integers with no initializer, so unset means null rather than 0.
	 */
	@Expose
	public Integer fSecRefX;

	@Expose
	public Integer fStopRefX;

	@Expose
	public HCITariffFilterProps filterProps;

	@Expose
	public Integer icoX;

	@Expose
	public HCIExternalContent infoExt;

	/**
	 * The Extension list here is identical to the ones on isUpsell and targetCtx; a label added to
	 * one list is not picked up by the others.
	 */
	@Expose
	@DefaultValue("false")
	@Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
	public Boolean hasCity = false;

	@Expose
	@DefaultValue("false")
	public Boolean isBookable = false;

	@Expose
	@DefaultValue("false")
	public Boolean isFromPrice = false;

	@Expose
	@DefaultValue("false")
	public Boolean isPartPrice = false;

	@Expose
	@DefaultValue("false")
	@Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
	public Boolean isUpsell = false;

	@Expose
	public String name;

	/**
	 * Starts as an empty list so getMsgL can be iterated at once; setMsgL(null) undoes that.
	 */
	@Expose
	public List<HCIMessage> msgL = new ArrayList<>();

	@Expose
	public HCITariffPrice price;

	@Expose
	public Integer tSecRefX;

	@Expose
	public Integer tStopRefX;

	@Expose
	@Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
	public String targetCtx;

	/**
	 * Empty at construction, like msgL. getTicketL returns this list itself, so adding tickets
	 * through it changes the fare.
	 */
	@Expose
	public List<HCITariffTicket> ticketL = new ArrayList<>();

	@Expose
	public String verbundName;

	public String getAddData(){
		return addData;
	}

	public String getAddHint(){
		return addHint;
	}

	public String getBookStatus(){
		return bookStatus;
	}

	public String getButtonText(){
		return buttonText;
	}

	/**
	 * Returns a Boolean, so a value set to null throws NullPointerException if the caller assigns
	 * it to a boolean.
	 */
	public Boolean getCirca(){
		return circa;
	}

	public String getDesc(){
		return desc;
	}

	public String getDescOverv(){
		return descOverv;
	}

	public String getDtl(){
		return dtl;
	}

	public HCIExternalContent getExtCont(){
		return extCont;
	}

	public Integer getFSecRefX(){
		return fSecRefX;
	}

	public Integer getFStopRefX(){
		return fStopRefX;
	}

	public HCITariffFilterProps getFilterProps(){
		return filterProps;
	}

	public Boolean getHasCity(){
		return hasCity;
	}

	public Integer getIcoX(){
		return icoX;
	}

	public HCIExternalContent getInfoExt(){
		return infoExt;
	}

	public Boolean getIsBookable(){
		return isBookable;
	}

	public Boolean getIsFromPrice(){
		return isFromPrice;
	}

	public Boolean getIsPartPrice(){
		return isPartPrice;
	}

	public Boolean getIsUpsell(){
		return isUpsell;
	}

	public List<HCIMessage> getMsgL(){
		return msgL;
	}

	public String getName(){
		return name;
	}

	public HCITariffPrice getPrice(){
		return price;
	}

	public Integer getTSecRefX(){
		return tSecRefX;
	}

	public Integer getTStopRefX(){
		return tStopRefX;
	}

	public String getTargetCtx(){
		return targetCtx;
	}

	public List<HCITariffTicket> getTicketL(){
		return ticketL;
	}

	public String getVerbundName(){
		return verbundName;
	}

	public void setAddData(String addData){
		this.addData = addData;
	}

	public void setAddHint(String addHint){
		this.addHint = addHint;
	}

	public void setBookStatus(String bookStatus){
		this.bookStatus = bookStatus;
	}

	public void setButtonText(String buttonText){
		this.buttonText = buttonText;
	}

	public void setCirca(Boolean circa){
		this.circa = circa;
	}

	public void setDesc(String desc){
		this.desc = desc;
	}

	public void setDescOverv(String descOverv){
		this.descOverv = descOverv;
	}

	public void setDtl(String dtl){
		this.dtl = dtl;
	}

	public void setExtCont(HCIExternalContent extCont){
		this.extCont = extCont;
	}

	public void setFSecRefX(Integer fSecRefX){
		this.fSecRefX = fSecRefX;
	}

	public void setFStopRefX(Integer fStopRefX){
		this.fStopRefX = fStopRefX;
	}

	public void setFilterProps(HCITariffFilterProps filterProps){
		this.filterProps = filterProps;
	}

	public void setHasCity(Boolean hasCity){
		this.hasCity = hasCity;
	}

	public void setIcoX(Integer icoX){
		this.icoX = icoX;
	}

	public void setInfoExt(HCIExternalContent infoExt){
		this.infoExt = infoExt;
	}

	/**
	 * Accepts null as well as true or false; the false default holds only until a setter
	 * overwrites it.
	 */
	public void setIsBookable(Boolean isBookable){
		this.isBookable = isBookable;
	}

	public void setIsFromPrice(Boolean isFromPrice){
		this.isFromPrice = isFromPrice;
	}

	public void setIsPartPrice(Boolean isPartPrice){
		this.isPartPrice = isPartPrice;
	}

	public void setIsUpsell(Boolean isUpsell){
		this.isUpsell = isUpsell;
	}

	/**
	 * Replaces the list reference outright, so a list obtained earlier from getMsgL no longer
	 * belongs to this fare afterward.
	 */
	public void setMsgL(List<HCIMessage> msgL){
		this.msgL = msgL;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setPrice(HCITariffPrice price){
		this.price = price;
	}

	public void setTSecRefX(Integer tSecRefX){
		this.tSecRefX = tSecRefX;
	}

	public void setTStopRefX(Integer tStopRefX){
		this.tStopRefX = tStopRefX;
	}

	public void setTargetCtx(String targetCtx){
		this.targetCtx = targetCtx;
	}

	public void setTicketL(List<HCITariffTicket> ticketL){
		this.ticketL = ticketL;
	}

	public void setVerbundName(String verbundName){
		this.verbundName = verbundName;
	}
}
