/*
 * Holds a user's subscription settings as public fields with getters and setters that pass
 * references straight through. Both channel lists start as empty lists, while hysteresis and the
 * five strings start null. The setters store whatever they are given, including null or a list
 * shared with another object.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrUserDetails {

	@Expose
	public List<HCISubscrChannel> availableChannels = new ArrayList<>();

	@Expose
	public List<HCISubscrChannel> channels = new ArrayList<>();

	@Expose
	public HCISubscrHysteresisCon hysteresis;

	@Expose
	public String language;

	@Expose
	public String pauseBegin;

	@Expose
	public String pauseEnd;

	@Expose
	public String userId;

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes show up in this
	 * object and the reverse.
	 */
	public List<HCISubscrChannel> getAvailableChannels(){
		return availableChannels;
	}

	public List<HCISubscrChannel> getChannels(){
		return channels;
	}

	public HCISubscrHysteresisCon getHysteresis(){
		return hysteresis;
	}

	public String getLanguage(){
		return language;
	}

	public String getPauseBegin(){
		return pauseBegin;
	}

	public String getPauseEnd(){
		return pauseEnd;
	}

	public String getUserId(){
		return userId;
	}

	public void setAvailableChannels(List<HCISubscrChannel> availableChannels){
		this.availableChannels = availableChannels;
	}

	public void setChannels(List<HCISubscrChannel> channels){
		this.channels = channels;
	}

	public void setHysteresis(HCISubscrHysteresisCon hysteresis){
		this.hysteresis = hysteresis;
	}

	public void setLanguage(String language){
		this.language = language;
	}

	public void setPauseBegin(String pauseBegin){
		this.pauseBegin = pauseBegin;
	}

	public void setPauseEnd(String pauseEnd){
		this.pauseEnd = pauseEnd;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}
}
