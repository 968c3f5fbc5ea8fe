/*
 * Six-constant enum whose values are one- to three-letter strings equal to each constant's name;
 * toString yields the string and fromValue maps it back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisFilterMode {

	@SerializedName("B")
	B("B"),
	@SerializedName("F")
	F("F"),
	@SerializedName("FB")
	FB("FB"),
	@SerializedName("FBT")
	FBT("FBT"),
	@SerializedName("T")
	T("T"),
	@SerializedName("U")
	U("U");
	public final String value;
	/**
	 * Filled once in the static block and keyed by value, so fromValue("FB") returns FB; an
	 * unknown or null key throws IllegalArgumentException.
	 */
	public static Map<String, HCIGisFilterMode> constants = new HashMap<String, HCIGisFilterMode>();

	static {
		for (HCIGisFilterMode c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIGisFilterMode(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCIGisFilterMode fromValue(String value) {
		HCIGisFilterMode constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
