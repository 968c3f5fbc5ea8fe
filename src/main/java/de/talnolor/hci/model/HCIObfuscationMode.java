/*
 * Enum of three modes, ADDRESS_HNUM, OFF and SERVER_DEFAULT, serialized as the same text as each
 * name. The static map lets fromValue look a mode up from that text.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIObfuscationMode {

    @SerializedName("ADDRESS_HNUM")
    ADDRESS_HNUM("ADDRESS_HNUM"),
    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("SERVER_DEFAULT")
    SERVER_DEFAULT("SERVER_DEFAULT");
    public final String value;
    public static Map<String, HCIObfuscationMode> constants = new HashMap<>();

    static {
        for (HCIObfuscationMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIObfuscationMode(String value) {
        this.value = value;
    }

    /**
     * Returns the constant whose value equals the argument exactly, so fromValue("OFF") gives OFF.
     * Anything unmatched throws IllegalArgumentException with the argument as its message.
     */
    public static HCIObfuscationMode fromValue(String value) {
        HCIObfuscationMode constant = constants.get(value);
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
