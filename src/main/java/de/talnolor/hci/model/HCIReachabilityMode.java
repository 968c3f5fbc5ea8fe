/*
 * Resolves the two codes IV and PT to enum constants through the constants map built from values()
 * in the static block; toString gives the code back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIReachabilityMode {

    @SerializedName("IV")
    IV("IV"),
    @SerializedName("PT")
    PT("PT");
    public final String value;
    public static Map<String, HCIReachabilityMode> constants = new HashMap<String, HCIReachabilityMode>();

    static {
        for (HCIReachabilityMode c: values()) {
            // Codes are distinct, so no entry overwrites another.
            constants.put(c.value, c);
        }
    }

    private HCIReachabilityMode(String value) {
        this.value = value;
    }

    public static HCIReachabilityMode fromValue(String value) {
        HCIReachabilityMode constant = constants.get(value);
        if (constant == null) {
            // Any other string, or null, throws IllegalArgumentException naming the input.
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
