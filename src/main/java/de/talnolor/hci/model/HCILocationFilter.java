/*
 * Holds one location filter as four fields: a mode, an HCILocationNGrammFilter, a type and a
 * string value, each read and replaced through plain accessors. All four start null;
 * HCILocationInput gathers these filters in its locFltrL list.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCILocationFilter {

	@Expose
	public HCILocationFilterMode mode;

	@Expose
	public HCILocationNGrammFilter ngramm;

	@Expose
	public HCILocationFilterType type;

	@Expose
	public String value;

	public HCILocationFilterMode getMode() {
		return mode;
	}

	public HCILocationNGrammFilter getNgramm() {
		return ngramm;
	}

	public HCILocationFilterType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setMode(HCILocationFilterMode value) {
		this.mode = value;
	}

	public void setNgramm(HCILocationNGrammFilter value) {
		this.ngramm = value;
	}

	public void setType(HCILocationFilterType value) {
		this.type = value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
