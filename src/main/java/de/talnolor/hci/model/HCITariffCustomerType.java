/*
 * Defines three customer type codes whose value strings equal their names. The static block
 * indexes them by value so fromValue can resolve a code, throwing IllegalArgumentException for
 * anything unmatched. toString returns the code, so it round-trips through fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffCustomerType {
	@SerializedName("GK")
	GK("GK"),
	@SerializedName("KMU")
	KMU("KMU"),
	@SerializedName("PK")
	PK("PK");

	public final String value;
	public static Map<String, HCITariffCustomerType> constants = new HashMap<String, HCITariffCustomerType>();

	static {
		for (HCITariffCustomerType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCITariffCustomerType(String value) {
		this.value = value;
	}

	public static HCITariffCustomerType fromValue(String value) {
		HCITariffCustomerType constant = constants.get(value);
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
