/*
 * Enumerates three one-letter validity codes, indexes them by their value string in a static map
 * for fromValue, and prints the code through toString.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrainCompositionValidity {

    @SerializedName("A")
    A("A"),
    @SerializedName("B")
    B("B"),
    @SerializedName("D")
    D("D");

    public final String value;
    /**
     * Holds exactly one entry per constant, keyed by its value, so the map has three entries after
     * class initialisation.
     */
    public static Map<String, HCITrainCompositionValidity> constants = new HashMap<>();

    static {
        for (HCITrainCompositionValidity c : HCITrainCompositionValidity.values()) {
            constants.put(c.value, c);
        }
    }

    private HCITrainCompositionValidity(String value) {
        this.value = value;
    }

    /**
     * Exact string match only: "D" returns D, while "C", lowercase input or null throws
     * IllegalArgumentException carrying the rejected input.
     */
    public static HCITrainCompositionValidity fromValue(String value) {
        HCITrainCompositionValidity constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    /**
     * Gives the wire code, which here equals the constant name, A, B or D.
     */
    @Override
    public String toString() {
        return value;
    }
}
