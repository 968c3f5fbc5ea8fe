/*
 * Enumerates subscription states, each carrying a string identical to its constant name and to its
 * SerializedName label. A static map built once at class load turns a string back into a constant
 * through fromValue. toString returns the same string, so the two round-trip.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrStatus {
	@SerializedName("ACTIVE")
	ACTIVE("ACTIVE"),
	@SerializedName("DEACTIVATED_BY_USER")
	DEACTIVATED_BY_USER("DEACTIVATED_BY_USER"),
	@SerializedName("END_OF_MONITORING")
	END_OF_MONITORING("END_OF_MONITORING"),
	@SerializedName("EXPIRED")
	EXPIRED("EXPIRED"),
	@SerializedName("INCOMP")
	INCOMP("INCOMP"),
	@SerializedName("INVALID")
	INVALID("INVALID"),
	@SerializedName("MONITORING")
	MONITORING("MONITORING"),
	@SerializedName("NONE")
	NONE("NONE"),
	@SerializedName("NOT_MATCHING")
	NOT_MATCHING("NOT_MATCHING"),
	@SerializedName("SNOOZED_TODAY")
	SNOOZED_TODAY("SNOOZED_TODAY"),
	@SerializedName("TODAY_NOT_OBSERVED")
	TODAY_NOT_OBSERVED("TODAY_NOT_OBSERVED");

	public final String value;
	public static Map<String, HCISubscrStatus> constants = new HashMap<String, HCISubscrStatus>();

	static {
		for (HCISubscrStatus c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCISubscrStatus(String value) {
		this.value = value;
	}

	/**
	 * Lookup is exact and case-sensitive. An unknown string, or null, finds no entry and raises
	 * IllegalArgumentException carrying that string.
	 */
	public static HCISubscrStatus fromValue(String value) {
		HCISubscrStatus constant = constants.get(value);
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
