/*
 * Maps three one-letter codes to enum constants and back, using a static map filled from values()
 * so fromValue needs no switch and stays in step with the declared constants.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneySubscriptionState {

	@SerializedName("F")
	F("F"),
	@SerializedName("N")
	N("N"),
	@SerializedName("U")
	U("U");
	
	public final String value;
	public static Map<String, HCIJourneySubscriptionState> constants = new HashMap<String, HCIJourneySubscriptionState>();

	static {
		for (HCIJourneySubscriptionState c : values()) {
			constants.put(c.value, c);
		}
	}

	private HCIJourneySubscriptionState(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	public static HCIJourneySubscriptionState fromValue(String value) {
		HCIJourneySubscriptionState constant = constants.get(value);
		// Any string not among F, N and U, including null, throws IllegalArgumentException with
		// that string as the message.
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
