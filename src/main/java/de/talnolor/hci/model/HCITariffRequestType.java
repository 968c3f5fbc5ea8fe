/*
 * Enum of the two request types FULL and MIN, whose string value equals the name; HCITariffRequest
 * uses FULL as its default.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffRequestType {

	@SerializedName("FULL")
	FULL("FULL"),
	@SerializedName("MIN")
	MIN("MIN");
	public final String value;
	public static Map<String, HCITariffRequestType> constants = new HashMap<>();

	static {
		// The map is built once at class load; because enum constructors cannot reach static
		// fields, registration happens here instead.
		for (HCITariffRequestType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCITariffRequestType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * fromValue("MIN") returns MIN, while "min" or null throws IllegalArgumentException.
	 */
	public static HCITariffRequestType fromValue(String value) {
		HCITariffRequestType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant ;
		}
	}

}
