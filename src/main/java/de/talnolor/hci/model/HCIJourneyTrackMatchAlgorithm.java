/*
 * Maps five string codes to enum constants and back; each code equals its constant's name, so
 * toString returns the same text as name() here.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTrackMatchAlgorithm {

	@SerializedName("AUTO")
	AUTO("AUTO"),
	@SerializedName("BOTH")
	BOTH("BOTH"),
	@SerializedName("FIND_MY_RIDE")
	FIND_MY_RIDE("FIND_MY_RIDE"),
	@SerializedName("INVERSE")
	INVERSE("INVERSE"),
	@SerializedName("RTCM")
	RTCM("RTCM");
	
	public final String value;
	public static Map<String, HCIJourneyTrackMatchAlgorithm> constants = new HashMap<String, HCIJourneyTrackMatchAlgorithm>();

	static {
		for (HCIJourneyTrackMatchAlgorithm c : values()) {
			constants.put(c.value, c);
		}
	}

	private HCIJourneyTrackMatchAlgorithm(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCIJourneyTrackMatchAlgorithm fromValue(String value) {
		// Lookup uses the exact string: fromValue("FIND_MY_RIDE") returns that constant, while
		// "find_my_ride" or an unknown name throws IllegalArgumentException.
		HCIJourneyTrackMatchAlgorithm constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
