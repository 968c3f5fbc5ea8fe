/*
 * Represents a single-letter reservation recommendation code, B, F, N, S or U. The static block
 * indexes every constant by its value, fromValue turns a code back into its constant, and toString
 * returns the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum HCIReservationRecommendation {

    @SerializedName("B")
    B("B"),
    @SerializedName("F")
    F("F"),
    @SerializedName("N")
    N("N"),
    @SerializedName("S")
    S("S"),
    @SerializedName("U")
    U("U");
    public static Map<String, HCIReservationRecommendation> constants = new HashMap<String, HCIReservationRecommendation>();

    static {
        for (HCIReservationRecommendation c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIReservationRecommendation(String v) {
        value = v;
    }

    public static HCIReservationRecommendation fromValue(String value) {
        HCIReservationRecommendation constant = constants.get(value);
        // A code outside the five letters, such as "b" or "X", throws IllegalArgumentException
        // carrying that code as its message.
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
