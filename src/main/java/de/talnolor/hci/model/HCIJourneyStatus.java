/*
 * Maps four one-letter codes to enum constants and back: toString gives a constant's code, and
 * fromValue finds the constant through a map built once when the class initializes.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyStatus {

	@SerializedName("A")
	A("A"),
	@SerializedName("P")
	P("P"),
	@SerializedName("R")
	R("R"),
	@SerializedName("S")
	S("S");
	
	public final String value;
	public static Map<String, HCIJourneyStatus> constants = new HashMap<String, HCIJourneyStatus>();

	static {
		for (HCIJourneyStatus c : values()) {
			constants.put(c.value, c);
		}
	}

	private HCIJourneyStatus(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCIJourneyStatus fromValue(String value) {
		HCIJourneyStatus constant = constants.get(value);
		// Lookup is exact: fromValue("S") returns S, but "s" or null matches no key and throws
		// IllegalArgumentException.
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
