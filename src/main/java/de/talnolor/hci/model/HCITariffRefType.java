/*
 * Enum of the codes F, FS and T, each carrying a string value equal to its name and its
 * @SerializedName; fromValue maps a string back through the static constants map.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffRefType {

	@SerializedName("F")
	F("F"),
	@SerializedName("FS")
	FS("FS"),
	@SerializedName("T")
	T("T");
	public final String value;
	public static Map<String, HCITariffRefType> constants = new HashMap<>();

	static {
		// The map is filled in a static block because enum constructors may not touch static
		// fields; by this point every constant already exists.
		for (HCITariffRefType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCITariffRefType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCITariffRefType fromValue(String value) {
		// The match is exact and case-sensitive: fromValue("FS") returns FS, while "fs", an
		// unknown code or null finds nothing and throws IllegalArgumentException.
		HCITariffRefType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant ;
		}
	}

}
