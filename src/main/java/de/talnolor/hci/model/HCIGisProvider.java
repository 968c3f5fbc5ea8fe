/*
 * Four-constant enum whose string values equal the names; toString returns the string and
 * fromValue resolves it through a static map filled once at class load.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisProvider {

	@SerializedName("E")
	E("E"),
	@SerializedName("H")
	H("H"),
	@SerializedName("M")
	M("M"),
	@SerializedName("U")
	U("U");
	public final String value;
	public static Map<String, HCIGisProvider> constants = new HashMap<String, HCIGisProvider>();

	static {
		for (HCIGisProvider c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIGisProvider(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * fromValue("H") returns H, while any string outside the four codes, including null, throws
	 * IllegalArgumentException.
	 */
	public static HCIGisProvider fromValue(String value) {
		HCIGisProvider constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
