/*
 * Closed set of four one-letter codes, each constant carrying the same letter as its value. A
 * static map from value to constant backs fromValue, and toString returns the value rather than
 * the constant name.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrainCompositionPriority {

    @SerializedName("G")
    G("G"),
    @SerializedName("I")
    I("I"),
    @SerializedName("N")
    N("N"),
    @SerializedName("T")
    T("T");

    public final String value;
    /**
     * Filled once in the static block, after all constants exist; enum constructors may not read
     * non-constant static fields, so the map cannot be filled from the constructor.
     */
    public static Map<String, HCITrainCompositionPriority> constants = new HashMap<>();

    static {
        for (HCITrainCompositionPriority c : HCITrainCompositionPriority.values()) {
            constants.put(c.value, c);
        }
    }

    private HCITrainCompositionPriority(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive lookup: "G" gives G, while "g" or null misses the map and throws
     * IllegalArgumentException with the input as its message.
     */
    public static HCITrainCompositionPriority fromValue(String value) {
        HCITrainCompositionPriority constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    /**
     * Returns the stored code, so string concatenation yields "N" rather than the declared name.
     */
    @Override
    public String toString() {
        return value;
    }
}
