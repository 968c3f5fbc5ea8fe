/*
 * Holds the fields of a statistics subscription as public properties, each paired with a getter
 * and setter that read or replace it directly. The three lists start empty rather than null, and
 * regExtId starts at 0, matching its DefaultValue text. A freshly built object can therefore be
 * read without null checks on those four fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrStatistics {

	@Expose
	public String data;

	@Expose
	public HCISubscrHysteresisCon hysteresis;

	@Expose
	public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

	@Expose
	public List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<>();

	@Expose
	public List<HCISubscrStationPair> stPairL = new ArrayList<>();

	/**
	 * The initializer and the DefaultValue text both say 0; keep the two equal if either changes.
	 */
	@Expose
	@DefaultValue("0")
	public Integer regExtId = 0;

	@Expose
	public HCISubscrDays serviceDays;

	public String getData(){
		return data;
	}

	public HCISubscrHysteresisCon getHysteresis(){
		return hysteresis;
	}

	/**
	 * Returns the live list, so adding to it changes this object; setJnyFltrL can also leave it
	 * null.
	 */
	public List<HCIJourneyFilter> getJnyFltrL(){
		return jnyFltrL;
	}

	public List<HCISubscrMonitorFlags> getMonitorFlags(){
		return monitorFlags;
	}

	public Integer getRegExtId(){
		return regExtId;
	}

	public HCISubscrDays getServiceDays(){
		return serviceDays;
	}

	public List<HCISubscrStationPair> getStPairL(){
		return stPairL;
	}

	public void setData(String data){
		this.data = data;
	}

	public void setHysteresis(HCISubscrHysteresisCon hysteresis){
		this.hysteresis = hysteresis;
	}

	public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL){
		this.jnyFltrL = jnyFltrL;
	}

	public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags){
		this.monitorFlags = monitorFlags;
	}

	public void setRegExtId(Integer regExtId){
		this.regExtId = regExtId;
	}

	public void setServiceDays(HCISubscrDays serviceDays){
		this.serviceDays = serviceDays;
	}

	public void setStPairL(List<HCISubscrStationPair> stPairL){
		this.stPairL = stPairL;
	}
}
