/*
 * Gathers a location, an HCILocationField, a list of HCILocationFilter objects, a count limit
 * named maxLoc and a string named prvCtx, each with plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCILocationInput {

	@Expose
	public HCILocationField field;

	@Expose
	public HCILocation loc;

	@DefaultValue(value = "25")
	@Expose
	public Integer maxLoc = 25;

	/**
	 * Empty rather than null until replaced, and getLocFltrL returns this same list, so filters
	 * can be added to it directly.
	 */
	@Expose
	public List<HCILocationFilter> locFltrL = new ArrayList<HCILocationFilter>();

	@Expose
	public String prvCtx;

	public HCILocationField getField() {
		return field;
	}

	public HCILocation getLoc() {
		return loc;
	}

	public List<HCILocationFilter> getLocFltrL() {
		return locFltrL;
	}

	public Integer getMaxLoc() {
		return maxLoc;
	}

	public String getPrvCtx() {
		return prvCtx;
	}

	public void setField(HCILocationField value) {
		this.field = value;
	}

	public void setLoc(HCILocation value) {
		this.loc = value;
	}

	public void setLocFltrL(List<HCILocationFilter> value) {
		this.locFltrL = value;
	}

	public void setMaxLoc(Integer value) {
		this.maxLoc = value;
	}

	public void setPrvCtx(String value) {
		this.prvCtx = value;
	}

}
