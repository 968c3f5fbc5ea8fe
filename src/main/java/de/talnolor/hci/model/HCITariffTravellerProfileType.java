/*
 * Enum of the five profile codes B, E, K, R and S, the type of HCITariffTravellerProfile.type;
 * value, toString and @SerializedName all give the same one-letter string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffTravellerProfileType {

	@SerializedName("B")
	B("B"),
	@SerializedName("E")
	E("E"),
	@SerializedName("K")
	K("K"),
	@SerializedName("R")
	R("R"),
	@SerializedName("S")
	S("S");
	public final String value;
	public static Map<String, HCITariffTravellerProfileType> constants = new HashMap<>();

	static {
		// values() returns the five constants in declared order, and each is stored under its
		// value, so the map ends with five entries.
		for (HCITariffTravellerProfileType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCITariffTravellerProfileType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCITariffTravellerProfileType fromValue(String value) {
		// fromValue("K") returns K; a lower-case "k" or any code outside the five throws
		// IllegalArgumentException.
		HCITariffTravellerProfileType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant ;
		}
	}

}
