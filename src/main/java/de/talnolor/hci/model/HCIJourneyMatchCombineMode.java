/*
 * Enum with the single constant NONE and the same string. The static block keys constants by that
 * string, toString returns it, and fromValue maps a string back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyMatchCombineMode {

    @SerializedName("NONE")
    NONE("NONE");
    public final String value;
    public static Map<String, HCIJourneyMatchCombineMode> constants = new HashMap<String, HCIJourneyMatchCombineMode>();

    static {
        for (HCIJourneyMatchCombineMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyMatchCombineMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Only NONE resolves; anything else, null included, raises IllegalArgumentException with the
     * input as its message.
     */
    public static HCIJourneyMatchCombineMode fromValue(String value) {
        HCIJourneyMatchCombineMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
