/*
 * Nine-constant enum whose string values equal the constant names; toString and fromValue convert
 * between constant and string in both directions.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisOrientation {

	@SerializedName("E")
	E("E"),
	@SerializedName("N")
	N("N"),
	@SerializedName("NE")
	NE("NE"),
	@SerializedName("NW")
	NW("NW"),
	@SerializedName("S")
	S("S"),
	@SerializedName("SE")
	SE("SE"),
	@SerializedName("SW")
	SW("SW"),
	@SerializedName("U")
	U("U"),
	@SerializedName("W")
	W("W");
	public final String value;
	/**
	 * Populated once from values() when the class loads, and kept apart from the maps of other
	 * enums that also define U, so HCIGisOrientation.fromValue("U") yields HCIGisOrientation.U.
	 */
	public static Map<String, HCIGisOrientation> constants = new HashMap<String, HCIGisOrientation>();

	static {
		for (HCIGisOrientation c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIGisOrientation(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCIGisOrientation fromValue(String value) {
		HCIGisOrientation constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
