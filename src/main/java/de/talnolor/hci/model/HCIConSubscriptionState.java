/*
 * Four one-letter subscription states, each tied to its wire string. The static block indexes them
 * by that string so `fromValue` can turn a code back into its constant, and `toString` yields the
 * code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConSubscriptionState {

    @SerializedName("F")
    F("F"),
    @SerializedName("N")
    N("N"),
    @SerializedName("P")
    P("P"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIConSubscriptionState> constants = new HashMap<String, HCIConSubscriptionState>();

    static {
        for (HCIConSubscriptionState c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSubscriptionState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Lookup by exact code: "P" gives P, while "p", null or an unknown letter throws
     * IllegalArgumentException.
     */
    public static HCIConSubscriptionState fromValue(String value) {
        HCIConSubscriptionState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
