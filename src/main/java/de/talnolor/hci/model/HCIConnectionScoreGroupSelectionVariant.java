/*
 * Enum of the two selection variants, each carrying the exact string it is serialized as, with a
 * lookup from that string back to the constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConnectionScoreGroupSelectionVariant {
    @SerializedName("CHECKBOX")
    CHECKBOX("CHECKBOX"),
    @SerializedName("RADIO")
    RADIO("RADIO");

    /**
     * Filled once in the static block below, which runs after all constants exist, mapping each
     * value string to its constant.
     */
    public static Map<String, HCIConnectionScoreGroupSelectionVariant> constants = new HashMap<String, HCIConnectionScoreGroupSelectionVariant>();

    static {
        for (HCIConnectionScoreGroupSelectionVariant c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIConnectionScoreGroupSelectionVariant(String v) {
        value = v;
    }

    /**
     * Lookup is exact and case-sensitive: fromValue("RADIO") returns RADIO, while
     * fromValue("radio") or fromValue(null) finds no entry and throws IllegalArgumentException
     * carrying the given value.
     */
    public static HCIConnectionScoreGroupSelectionVariant fromValue(String value) {
        HCIConnectionScoreGroupSelectionVariant constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    public String toString() {
        return this.value;
    }
}
