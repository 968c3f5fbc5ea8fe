/*
 * Represents a location state as one of four two-letter codes, BR, FK, UP or VA; fromValue
 * resolves a code through the constants map and toString returns it, so the two round-trip.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum HCIRevitalizedLocationState {

    @SerializedName("BR")
    BR("BR"),
    @SerializedName("FK")
    FK("FK"),
    @SerializedName("UP")
    UP("UP"),
    @SerializedName("VA")
    VA("VA");
    public static Map<String, HCIRevitalizedLocationState> constants = new HashMap<String, HCIRevitalizedLocationState>();

    static {
        for (HCIRevitalizedLocationState c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIRevitalizedLocationState(String v) {
        value = v;
    }

    public static HCIRevitalizedLocationState fromValue(String value) {
        HCIRevitalizedLocationState constant = constants.get(value);
        // Matching is on the exact string: "br" finds no key and throws IllegalArgumentException,
        // as does null.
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
