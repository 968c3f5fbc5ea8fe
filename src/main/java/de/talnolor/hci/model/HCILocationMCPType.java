/*
 * Enumerates A, P, U and V, whose value strings equal their names and are what toString returns.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationMCPType {

	@SerializedName("A")
	A("A"),
	@SerializedName("P")
	P("P"),
	@SerializedName("U")
	U("U"),
	@SerializedName("V")
	V("V");
	public final String value;
	public static Map<String,HCILocationMCPType> constants = new HashMap<String,HCILocationMCPType>();

	static {
		// Runs once when the enum class initializes, so constants holds four entries keyed by
		// value before any fromValue call can look one up.
		for (HCILocationMCPType c: HCILocationMCPType.values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationMCPType(String value) {
		this.value = value;
	}

	public String toString() {
		return this.value;
	}

	public static HCILocationMCPType fromValue(String value) {
		HCILocationMCPType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
