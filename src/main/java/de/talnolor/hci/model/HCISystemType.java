/*
 * Maps each of four one- or two-letter codes to a constant of the same name. fromValue looks the
 * code up in the static map and throws IllegalArgumentException when it is absent, while toString
 * returns the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISystemType {
	@SerializedName("D")
	D("D"),
	@SerializedName("E")
	E("E"),
	@SerializedName("H")
	H("H"),
	@SerializedName("HD")
	HD("HD");

	public final String value;
	public static Map<String, HCISystemType> constants = new HashMap<String, HCISystemType>();

	static {
		for (HCISystemType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCISystemType(String value) {
		this.value = value;
	}

	public static HCISystemType fromValue(String value) {
		HCISystemType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

	@Override
	public String toString() {
		return value;
	}

}
