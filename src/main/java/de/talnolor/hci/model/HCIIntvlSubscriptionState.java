/*
 * Defines four single-letter enum constants whose value strings match their names. They are kept
 * in a string-keyed map that a static block fills once after all constants exist. fromValue uses
 * that map to turn a string into a constant, and toString returns the string, so the two convert
 * in both directions.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIIntvlSubscriptionState {

    @SerializedName("F")
    F("F"),
    @SerializedName("N")
    N("N"),
    @SerializedName("P")
    P("P"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIIntvlSubscriptionState> constants = new HashMap<String, HCIIntvlSubscriptionState>();

    static {
        for (HCIIntvlSubscriptionState c : HCIIntvlSubscriptionState.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIIntvlSubscriptionState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Only F, N, P and U resolve; any other string, including lowercase letters or null, gets no
     * hit in the HashMap and raises IllegalArgumentException with that input as its message.
     */
    public static HCIIntvlSubscriptionState fromValue(String value) {
        HCIIntvlSubscriptionState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
