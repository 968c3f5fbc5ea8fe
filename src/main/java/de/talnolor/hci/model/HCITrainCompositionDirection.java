/*
 * Binds the two constants A and D to identical strings. A static block indexes them by string so
 * fromValue can resolve input, and toString returns the string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrainCompositionDirection {

    @SerializedName("A")
    A("A"),
    @SerializedName("D")
    D("D");

    public static Map<String, HCITrainCompositionDirection> constants = new HashMap<String, HCITrainCompositionDirection>();

    static {
        for (HCITrainCompositionDirection c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCITrainCompositionDirection(String value) {
        this.value = value;
    }

    /**
     * Matching is exact: "D" yields D, while "d" or null finds no entry and throws
     * IllegalArgumentException.
     */
    public static HCITrainCompositionDirection fromValue(String value) {
        HCITrainCompositionDirection constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
