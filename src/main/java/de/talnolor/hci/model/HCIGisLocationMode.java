/*
 * Four-constant enum (ARR, DEP, UNDEF, VIA) whose string values equal the names; toString returns
 * the string and fromValue turns it back into the constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisLocationMode {

	@SerializedName("ARR")
	ARR("ARR"),
	@SerializedName("DEP")
	DEP("DEP"),
	@SerializedName("UNDEF")
	UNDEF("UNDEF"),
	@SerializedName("VIA")
	VIA("VIA");
	public final String value;
	public static Map<String, HCIGisLocationMode> constants = new HashMap<String, HCIGisLocationMode>();

	static {
		for (HCIGisLocationMode c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIGisLocationMode(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * Throws IllegalArgumentException with the rejected string as its message; for example,
	 * fromValue("dep") fails because the lookup is case-sensitive.
	 */
	public static HCIGisLocationMode fromValue(String value) {
		HCIGisLocationMode constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
