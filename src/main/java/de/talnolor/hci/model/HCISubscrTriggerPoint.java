/*
 * Bundles a location, an integer proc and a time string as public fields with plain accessors;
 * none has a default, so each starts null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCISubscrTriggerPoint {

	@Expose
	public HCILocation loc;

	@Expose
	public Integer proc;

	@Expose
	public String time;

	public HCILocation getLoc(){
		return loc;
	}

	public Integer getProc(){
		return proc;
	}

	public String getTime(){
		return time;
	}

	public void setLoc(HCILocation loc){
		this.loc = loc;
	}

	public void setProc(Integer proc){
		this.proc = proc;
	}

	public void setTime(String time){
		this.time = time;
	}
}
