/*
 * Enum of the status codes NA, OFF and OK, each holding a string value equal to its name, with a
 * lookup map for turning a string back into a constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffStatusCode {

	@SerializedName("NA")
	NA("NA"),
	@SerializedName("OFF")
	OFF("OFF"),
	@SerializedName("OK")
	OK("OK");
	public final String value;
	public static Map<String, HCITariffStatusCode> constants = new HashMap<>();

	static {
		for (HCITariffStatusCode c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCITariffStatusCode(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCITariffStatusCode fromValue(String value) {
		// The lookup is exact: fromValue("OK") gives OK, but "ok" or null throws
		// IllegalArgumentException carrying the given string.
		HCITariffStatusCode constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant ;
		}
	}

}
