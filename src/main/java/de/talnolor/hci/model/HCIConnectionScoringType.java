/*
 * Maps a fixed set of two-letter wire codes to enum constants and back: toString gives the code,
 * and fromValue finds the constant in a map filled once when the class initializes. Every code
 * here equals its constant name, so fromValue("CO") and valueOf("CO") return the same constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConnectionScoringType {

    @SerializedName("AT")
    AT("AT"),
    @SerializedName("CF")
    CF("CF"),
    @SerializedName("CO")
    CO("CO"),
    @SerializedName("DT")
    DT("DT"),
    @SerializedName("PT")
    PT("PT"),
    @SerializedName("TI")
    TI("TI"),
    @SerializedName("UT")
    UT("UT");
    public final String value;
    public static Map<String, HCIConnectionScoringType> constants = new HashMap<String, HCIConnectionScoringType>();

    static {
        for (HCIConnectionScoringType c : values()) {
            // The map is keyed by the code string, not by the constant name.
            constants.put(c.value, c);
        }
    }

    private HCIConnectionScoringType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIConnectionScoringType fromValue(String value) {
        HCIConnectionScoringType constant = constants.get(value);
        if (constant == null) {
            // An unknown code, or null, throws with that code as the message instead of returning
            // null.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
