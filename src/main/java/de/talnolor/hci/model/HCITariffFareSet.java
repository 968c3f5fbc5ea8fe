/*
 * Groups a list of HCITariffFare entries under one name and description. It also holds messages,
 * the same four stop and section integers a fare has, and urlX and icoX. Fields are public and
 * reached through plain accessors; fareL and msgL start as empty lists and every other field
 * starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITariffFareSet {

	@Expose
	public String addData;

	@Expose
	public String desc;

	@Expose
	public Integer fSecRefX;

	@Expose
	public Integer fStopRefX;

	/**
	 * getFareL returns this list itself, so callers add fares by mutating it; setFareL swaps in
	 * another reference without copying.
	 */
	@Expose
	public List<HCITariffFare> fareL = new ArrayList<>();

	@Expose
	public Integer icoX;

	@Expose
	public String name;

	@Expose
	public List<HCIMessage> msgL = new ArrayList<>();

	@Expose
	public Integer tSecRefX;

	@Expose
	public Integer tStopRefX;

	@Expose
	public Integer urlX;

	public String getAddData(){
		return addData;
	}

	public String getDesc(){
		return desc;
	}

	public Integer getFSecRefX(){
		return fSecRefX;
	}

	public Integer getFStopRefX(){
		return fStopRefX;
	}

	public List<HCITariffFare> getFareL(){
		return fareL;
	}

	public Integer getIcoX(){
		return icoX;
	}

	public List<HCIMessage> getMsgL(){
		return msgL;
	}

	public String getName(){
		return name;
	}

	public Integer getTSecRefX(){
		return tSecRefX;
	}

	public Integer getTStopRefX(){
		return tStopRefX;
	}

	public Integer getUrlX(){
		return urlX;
	}

	public void setAddData(String addData){
		this.addData = addData;
	}

	public void setDesc(String desc){
		this.desc = desc;
	}

	public void setFSecRefX(Integer fSecRefX){
		this.fSecRefX = fSecRefX;
	}

	public void setFStopRefX(Integer fStopRefX){
		this.fStopRefX = fStopRefX;
	}

	public void setFareL(List<HCITariffFare> fareL){
		this.fareL = fareL;
	}

	public void setIcoX(Integer icoX){
		this.icoX = icoX;
	}

	public void setMsgL(List<HCIMessage> msgL){
		this.msgL = msgL;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setTSecRefX(Integer tSecRefX){
		this.tSecRefX = tSecRefX;
	}

	public void setTStopRefX(Integer tStopRefX){
		this.tStopRefX = tStopRefX;
	}

	/**
	 * No default or range check applies; passing null leaves urlX unset, just as it is at
	 * construction.
	 */
	public void setUrlX(Integer urlX){
		this.urlX = urlX;
	}
}
