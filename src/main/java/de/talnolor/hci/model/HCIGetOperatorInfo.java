/*
 * Enum whose three constants each carry a string equal to their own name; toString returns that
 * string, and fromValue maps it back through a static map built once at class load.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGetOperatorInfo {

	@SerializedName("BASIC")
	BASIC("BASIC"),
	@SerializedName("INCLUDE_ADMIN")
	INCLUDE_ADMIN("INCLUDE_ADMIN"),
	@SerializedName("NONE")
	NONE("NONE");
	public final String value;
	public static Map<String, HCIGetOperatorInfo> constants = new HashMap<String, HCIGetOperatorInfo>();

	static {
		for (HCIGetOperatorInfo c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIGetOperatorInfo(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * Lookup is exact and case-sensitive: "BASIC" returns BASIC, while "basic" or null throws
	 * IllegalArgumentException.
	 */
	public static HCIGetOperatorInfo fromValue(String value) {
		HCIGetOperatorInfo constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
