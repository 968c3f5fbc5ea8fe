/*
 * Enumerates the filter modes BIT, EXC and INC used by HCILocationFilter.mode, each storing a
 * string equal to its name.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationFilterMode {

	@SerializedName("BIT")
	BIT("BIT"),
	@SerializedName("EXC")
	EXC("EXC"),
	@SerializedName("INC")
	INC("INC");
	public final String value;
	public static Map<String,HCILocationFilterMode> constants = new HashMap<String,HCILocationFilterMode>();

	static {
		for (HCILocationFilterMode c: HCILocationFilterMode.values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationFilterMode(String value) {
		this.value = value;
	}

	public String toString() {
		return this.value;
	}

	/**
	 * Looks the exact string up in constants, so fromValue("INC") returns INC, while "inc" or null
	 * finds no entry and throws IllegalArgumentException.
	 */
	public static HCILocationFilterMode fromValue(String value) {
		HCILocationFilterMode constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
