/*
 * Enum with the single constant U and the same string. The static block stores it in constants
 * under that string, toString returns it, and fromValue maps the string back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrafficMessageType {

    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCITrafficMessageType> constants = new HashMap<String, HCITrafficMessageType>();

    static {
        for (HCITrafficMessageType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCITrafficMessageType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Only U resolves; every other string, null too, raises IllegalArgumentException with the
     * input as its message.
     */
    public static HCITrafficMessageType fromValue(String value) {
        HCITrafficMessageType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
