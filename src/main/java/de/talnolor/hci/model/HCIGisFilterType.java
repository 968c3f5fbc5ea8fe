/*
 * Enum of five constants, each holding a string identical to its name, so the output of toString
 * can be passed to fromValue to get the same constant back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisFilterType {

	@SerializedName("M")
	M("M"),
	@SerializedName("P")
	P("P"),
	@SerializedName("PRM_NONE")
	PRM_NONE("PRM_NONE"),
	@SerializedName("PRM_PRESELECT")
	PRM_PRESELECT("PRM_PRESELECT"),
	@SerializedName("U")
	U("U");
	public final String value;
	public static Map<String, HCIGisFilterType> constants = new HashMap<String, HCIGisFilterType>();

	static {
		for (HCIGisFilterType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIGisFilterType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * Unlike valueOf, a null argument throws IllegalArgumentException rather than
	 * NullPointerException, because HashMap.get(null) simply returns null.
	 */
	public static HCIGisFilterType fromValue(String value) {
		HCIGisFilterType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
