/*
 * Enumerates D, S and V, each holding a string equal to its name that toString returns, and maps
 * those strings back to constants through the static constants map and fromValue. HCILocationInput
 * keeps one in its field member.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationField {

	@SerializedName("D")
	D("D"),
	@SerializedName("S")
	S("S"),
	@SerializedName("V")
	V("V");
	public final String value;
	public static Map<String,HCILocationField> constants = new HashMap<String,HCILocationField>();

	static {
		for (HCILocationField c: HCILocationField.values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationField(String value) {
		this.value = value;
	}

	public String toString() {
		return this.value;
	}

	public static HCILocationField fromValue(String value) {
		HCILocationField constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
