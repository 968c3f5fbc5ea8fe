/*
 * Enum of the two codes NH and WH, the type of HCITariffTravellerProfile.disabledType, with
 * fromValue mapping a string back to its constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffTravellerProfileDisabledType {

	@SerializedName("NH")
	NH("NH"),
	@SerializedName("WH")
	WH("WH");
	public final String value;
	public static Map<String, HCITariffTravellerProfileDisabledType> constants = new HashMap<>();

	static {
		for (HCITariffTravellerProfileDisabledType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCITariffTravellerProfileDisabledType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCITariffTravellerProfileDisabledType fromValue(String value) {
		// fromValue("WH") returns WH; any string not in the map throws IllegalArgumentException,
		// and so does null, which HashMap accepts as a key but does not find.
		HCITariffTravellerProfileDisabledType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant ;
		}
	}

}
