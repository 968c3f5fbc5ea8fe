/*
 * Represents a single-letter reservation state with the same five codes as
 * HCIReservationRecommendation, so a recommendation converts by its value:
 * fromValue(HCIReservationRecommendation.S.value) returns S here.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum HCIReservationState {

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
    public static Map<String, HCIReservationState> constants = new HashMap<String, HCIReservationState>();

    static {
        // Runs after all constants exist and after the map field is initialized, since both are
        // declared above this block; the codes are distinct, so no entry overwrites another.
        for (HCIReservationState c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIReservationState(String v) {
        value = v;
    }

    public static HCIReservationState fromValue(String value) {
        HCIReservationState constant = constants.get(value);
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
