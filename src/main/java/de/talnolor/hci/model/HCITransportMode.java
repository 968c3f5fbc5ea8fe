/*
 * Lists four transport modes whose value strings equal their names; a static value-to-constant map
 * drives fromValue, and toString prints the value.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITransportMode {

    @SerializedName("BIKE")
    BIKE("BIKE"),
    @SerializedName("CAR")
    CAR("CAR"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF"),
    @SerializedName("WALK")
    WALK("WALK");

    public final String value;
    /**
     * Built in the static block by walking values(), so each of the four modes can be found by its
     * exact uppercase spelling.
     */
    public static Map<String, HCITransportMode> constants = new HashMap<>();

    static {
        for (HCITransportMode c : HCITransportMode.values()) {
            constants.put(c.value, c);
        }
    }

    private HCITransportMode(String value) {
        this.value = value;
    }

    /**
     * Case-sensitive: "WALK" returns WALK, but "walk" or null is not in the map and raises
     * IllegalArgumentException rather than falling back to UNDEF.
     */
    public static HCITransportMode fromValue(String value) {
        HCITransportMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    /**
     * Prints the stored value, identical to name() for these four constants.
     */
    @Override
    public String toString() {
        return value;
    }
}
