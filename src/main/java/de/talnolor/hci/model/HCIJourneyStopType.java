/*
 * Maps the codes H, N, S and V to enum constants and back; each SerializedName annotation carries
 * the same code that toString returns and fromValue accepts.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyStopType {

	@SerializedName("H")
	H("H"),
	@SerializedName("N")
	N("N"),
	@SerializedName("S")
	S("S"),
	@SerializedName("V")
	V("V");
	
	public final String value;
	public static Map<String, HCIJourneyStopType> constants = new HashMap<String, HCIJourneyStopType>();

	static {
		// Runs after all four constants exist and after the map field is created, because that
		// field is declared above this block.
		for (HCIJourneyStopType c : values()) {
			constants.put(c.value, c);
		}
	}

	private HCIJourneyStopType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCIJourneyStopType fromValue(String value) {
		HCIJourneyStopType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
