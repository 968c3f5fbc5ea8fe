/*
 * Maps the one-letter reservation codes to constants and back: the static block fills constants
 * from values(), fromValue looks codes up there and toString gives the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Seat reservation of a trip: B both classes, F first class, N none, S second class.
 */
public enum HCIConResState {

    @SerializedName("B")
    B("B"),
    @SerializedName("F")
    F("F"),
    @SerializedName("N")
    N("N"),
    @SerializedName("S")
    S("S");
    public final String value;
    public static Map<String, HCIConResState> constants = new HashMap<String, HCIConResState>();

    static {
        for (HCIConResState c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConResState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * The lookup is case-sensitive, so an unknown code such as "b" or a null value throws
     * IllegalArgumentException instead of returning null.
     */
    public static HCIConResState fromValue(String value) {
        HCIConResState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
