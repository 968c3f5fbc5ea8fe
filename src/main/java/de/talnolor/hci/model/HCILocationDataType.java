/*
 * Enumerates ARR and DEP, each carrying the same string as its name, and fills a static map from
 * that string to the constant so that fromValue can turn text back into a constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationDataType {

	@SerializedName("ARR")
	ARR("ARR"),
	@SerializedName("DEP")
	DEP("DEP");
	public final String value;
	public static Map<String,HCILocationDataType> constants = new HashMap<String,HCILocationDataType>();

	static {
		for (HCILocationDataType c: HCILocationDataType.values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationDataType(String value) {
		this.value = value;
	}

	public String toString() {
		return this.value;
	}

	/**
	 * Unknown, differently cased or null input finds no map entry and throws
	 * IllegalArgumentException carrying that input as its message.
	 */
	public static HCILocationDataType fromValue(String value) {
		HCILocationDataType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
