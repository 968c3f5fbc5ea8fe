/*
 * Maps six string codes, FULL through SERVER_DEFAULT, to enum constants: the static block keys
 * constants by each value, fromValue resolves codes through it, and toString returns the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIRTMode {

    @SerializedName("FULL")
    FULL("FULL"),
    @SerializedName("HYBRID")
    HYBRID("HYBRID"),
    @SerializedName("INFOS")
    INFOS("INFOS"),
    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("REALTIME")
    REALTIME("REALTIME"),
    @SerializedName("SERVER_DEFAULT")
    SERVER_DEFAULT("SERVER_DEFAULT");
    public final String value;
    public static Map<String, HCIRTMode> constants = new HashMap<String, HCIRTMode>();

    static {
        // Runs after the map field is assigned, since static initializers run in source order.
        for (HCIRTMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIRTMode(String value) {
        this.value = value;
    }

    public static HCIRTMode fromValue(String value) {
        HCIRTMode constant = constants.get(value);
        if (constant == null) {
            // Lowercase "full" or null is not found and throws.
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
