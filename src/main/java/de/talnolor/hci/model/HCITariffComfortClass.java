/*
 * Offers two comfort classes, FIRST and SECOND, each holding its own name as value. fromValue
 * returns the matching constant from the map built at class load. Any other string, including null
 * or lower case, raises IllegalArgumentException.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffComfortClass {
	@SerializedName("FIRST")
	FIRST("FIRST"),
	@SerializedName("SECOND")
	SECOND("SECOND");

	public final String value;
	public static Map<String, HCITariffComfortClass> constants = new HashMap<String, HCITariffComfortClass>();

	static {
		for (HCITariffComfortClass c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCITariffComfortClass(String value) {
		this.value = value;
	}

	public static HCITariffComfortClass fromValue(String value) {
		HCITariffComfortClass constant = constants.get(value);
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
