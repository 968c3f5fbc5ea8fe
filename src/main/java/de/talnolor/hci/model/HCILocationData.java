/*
 * Holds one HCILocation together with a date and a time kept as unparsed strings and an
 * HCILocationDataType of ARR or DEP; all four fields start null, and the accessors only read or
 * replace them.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCILocationData {

	@Expose
	public String date;

	@Expose
	public HCILocation loc;

	@Expose
	public String time;

	@Expose
	public HCILocationDataType type;

	public String getDate() {
		return date;
	}

	public HCILocation getLoc() {
		return loc;
	}

	public String getTime() {
		return time;
	}

	public HCILocationDataType getType() {
		return type;
	}

	public void setDate(String value) {
		this.date = value;
	}

	public void setLoc(HCILocation value) {
		this.loc = value;
	}

	public void setTime(String value) {
		this.time = value;
	}

	public void setType(HCILocationDataType value) {
		this.type = value;
	}

}
