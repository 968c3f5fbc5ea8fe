/*
 * Enumerates A, E, N and U, each storing a string equal to its name, and maps those strings back
 * to constants for fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationMCPOccupancyType {

	@SerializedName("A")
	A("A"),
	@SerializedName("E")
	E("E"),
	@SerializedName("N")
	N("N"),
	@SerializedName("U")
	U("U");
	public final String value;
	public static Map<String,HCILocationMCPOccupancyType> constants = new HashMap<String,HCILocationMCPOccupancyType>();

	static {
		for (HCILocationMCPOccupancyType c: HCILocationMCPOccupancyType.values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationMCPOccupancyType(String value) {
		this.value = value;
	}

	public String toString() {
		return this.value;
	}

	/**
	 * Looks the exact string up in constants: fromValue("E") returns E, while an unknown string or
	 * null throws IllegalArgumentException carrying that input as its message.
	 */
	public static HCILocationMCPOccupancyType fromValue(String value) {
		HCILocationMCPOccupancyType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
