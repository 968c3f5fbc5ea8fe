/*
 * Enum with the single constant U and the same string. The static block stores it in constants
 * under that string, toString gives the string back, and fromValue maps a string to the constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchAffectedRouteDirection {

    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIHimMatchAffectedRouteDirection> constants = new HashMap<String, HCIHimMatchAffectedRouteDirection>();

    static {
        for (HCIHimMatchAffectedRouteDirection c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimMatchAffectedRouteDirection(String value) {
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
    public static HCIHimMatchAffectedRouteDirection fromValue(String value) {
        HCIHimMatchAffectedRouteDirection constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
